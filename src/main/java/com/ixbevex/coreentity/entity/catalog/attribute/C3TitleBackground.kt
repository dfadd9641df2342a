package com.ixbevex.coreentity.entity.catalog.attribute

import CA.e_2
import CA.g_2
import color.Color

@g_2(generateAdapter = true)
internal data class C3TitleBackground(
    @e_2(name = "color") val color: Color,
    @e_2(name = "blur") val useBlur: Boolean,
) {
    override fun toString() = "C3TitleBackground(color=$color, useBlur=$useBlur)"
}
