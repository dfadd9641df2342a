package com.ixbevex.coreentity.entity.catalog.attribute

import CA.e_2
import CA.g_2
import color.Color

/**
 * Serialized as a JSON object with keys "color" and "width"; both keys are required when reading.
 */
@g_2(generateAdapter = true)
internal data class C3Border(
    @e_2(name = "color") val color: Color,
    @e_2(name = "width") val width: Float,
)
