/*
 * Pairs a platform ColorFilter with the color and blend mode it was built from. The secondary
 * constructor derives the filter through color.toColorFilter(blendMode). Equality and hashing use
 * only color and blendMode, so two instances holding different filter objects still compare equal.
 */
package ui.graphics

import android.graphics.ColorFilter

class BlendModeColorFilter(
    private val color: Color,
    val blendMode: BlendMode,
    filter: ColorFilter
) : ColorFilterBase(filter) {

    constructor(color: Color, blendMode: BlendMode) : this(color, blendMode, color.toColorFilter(blendMode))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlendModeColorFilter) return false

        if (color != other.color) return false
        if (blendMode != other.blendMode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + blendMode.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlendModeColorFilter(color=$color, blendMode=$blendMode)"
    }
}
