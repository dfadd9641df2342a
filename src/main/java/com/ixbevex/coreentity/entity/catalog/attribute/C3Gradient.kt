/*
 * Describes a gradient by a start Offset and an end Offset, each two floats, plus an ordered list
 * of Steps that each pair a stop value with a color. Every field is required when read from JSON.
 */
package com.ixbevex.coreentity.entity.catalog.attribute

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import androidx.compose.ui.graphics.Color

@JsonClass(generateAdapter = true)
internal data class C3Gradient(
    @Json(name = "start") val start: Offset,
    @Json(name = "end") val end: Offset,
    @Json(name = "steps") val steps: List<Step>,
) {

    @JsonClass(generateAdapter = true)
    data class Offset(
        @Json(name = "x") val x: Float,
        @Json(name = "y") val y: Float,
    )

    @JsonClass(generateAdapter = true)
    data class Step(
        @Json(name = "stop") val stop: Float,
        @Json(name = "color") val color: Color,
    )
}
