/*
 * Holds a title background's color and whether to blur it. The JSON key blur maps to the useBlur
 * property.
 */
package com.ixbevex.coreentity.entity.catalog.attribute

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.compose.ui.graphics.Color

@JsonClass(generateAdapter = true)
internal data class C3TitleBackground(
    @Json(name = "color") val color: Color,
    @Json(name = "blur") val useBlur: Boolean,
) {
    override fun toString() = "C3TitleBackground(color=$color, useBlur=$useBlur)"
}
