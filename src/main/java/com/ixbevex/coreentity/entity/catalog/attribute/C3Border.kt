/*
 * Holds a border's color and width, read from and written to JSON under the keys color and width.
 */
package com.ixbevex.coreentity.entity.catalog.attribute

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.compose.ui.graphics.Color

@JsonClass(generateAdapter = true)
internal data class C3Border(
    @Json(name = "color") val color: Color,
    @Json(name = "width") val width: Float,
)
