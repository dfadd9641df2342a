/*
 * Holds a shadow's color, offset and blur radius, with value equality and hashing over all three
 * fields. With no arguments, a Shadow is opaque black with zero offset and no blur, which is
 * exactly Default.
 */
package ui.graphics

import geometry.Offset

class Shadow(
    val color: Color = Color(0xFF000000),
    val offset: Offset = Offset.Zero,
    val blurRadius: Float = 0.0f,
) {
    companion object {
        /**
         * Equal to Shadow() because every argument repeats the constructor defaults.
         */
        val Default = Shadow(
            color = Color(0xFF000000),
            offset = Offset.Zero,
            blurRadius = 0.0f
        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Shadow) return false

        if (color != other.color) return false
        if (offset != other.offset) return false
        // blurRadius is a non-null Float, so this compares values; 2.0f against 2.0f counts as
        // equal.
        if (blurRadius != other.blurRadius) return false

        return true
    }

    override fun hashCode(): Int {
        var result = color.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + blurRadius.hashCode()
        return result
    }

    override fun toString(): String {
        return "Shadow(color=$color, offset=$offset, blurRadius=$blurRadius)"
    }
}
