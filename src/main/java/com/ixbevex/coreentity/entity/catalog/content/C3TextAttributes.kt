/*
 * Holds one styled text run for catalog content. Only alignment and text are required, while
 * color, line limit, size, weight and typography style may be null, and
 * C3TextAttributesJsonAdapter applies no defaults.
 */
package com.ixbevex.coreentity.entity.catalog.content

import app.ui.promo.TextAlignment
import app.ui.promo.FontWeight
import app.ui.promo.TypographyStyle
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.ui.style2.Color2

@JsonClass(generateAdapter = true)
data class C3TextAttributes(
    @Json(name = "alignment")
    val alignment: TextAlignment,
    @Json(name = "color")
    val color: Color2?,
    @Json(name = "numberOfLines")
    val numberOfLines: Int?,
    @Json(name = "size")
    val size: Double?,
    @Json(name = "text")
    val text: String,
    @Json(name = "weight")
    val weight: FontWeight?,
    @Json(name = "style")
    val style: TypographyStyle?,
): C3Content
