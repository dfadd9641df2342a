/*
 * Pairs a kind and a link read from JSON keys of the same names; both are optional.
 */
package com.ixbevex.coreentity.entity.catalog.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ui.promo.BlockAction
import app.ui.promo.C3TitleLink

@JsonClass(generateAdapter = true)
data class C3TitleComponent(
    @Json(name = "kind")
    val kind: BlockAction?,
    @Json(name = "link")
    val link: C3TitleLink?,
)
