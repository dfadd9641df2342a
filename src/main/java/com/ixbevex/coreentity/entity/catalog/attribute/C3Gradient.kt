package com.ixbevex.coreentity.entity.catalog.attribute

import CA.e_2
import CA.g_2
import color.Color

/**
 * Every key is required; "steps" may be an empty list, since only a missing or null list is
 * rejected.
 */
@g_2(generateAdapter = true)
internal data class C3Gradient(
    @e_2(name = "start") val start: Offset,
    @e_2(name = "end") val end: Offset,
    @e_2(name = "steps") val steps: List<Step>,
) {

    @g_2(generateAdapter = true)
    data class Offset(
        @e_2(name = "x") val x: Float,
        @e_2(name = "y") val y: Float,
    )

    @g_2(generateAdapter = true)
    data class Step(
        @e_2(name = "stop") val stop: Float,
        @e_2(name = "color") val color: Color,
    )
}
