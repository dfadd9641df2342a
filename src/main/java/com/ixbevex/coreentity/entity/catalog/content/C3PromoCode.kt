/*
 * Pairs a promo code's text attributes with an optional UI action for JSON mapping.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import app.action3.UiAction

@JsonClass(generateAdapter = true)
data class C3PromoCode(
    @Json(name = "text") val text: C3TextAttributes,
    @Json(name = "action") val action: UiAction?
)
