/*
 * Describes a promo label as a background plus text attributes, both required in JSON.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.ui.style2.C3Background

@JsonClass(generateAdapter = true)
data class C3PromoLabel(
    @Json(name = "background")val background: C3Background,
    @Json(name = "text")val textAttributes: C3TextAttributes,
)
