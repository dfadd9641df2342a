/*
 * A Brush that paints one flat color; equality and hashing depend only on value.
 */
package ui.graphics

import androidx.compose.ui.geometry.Size

class SolidColor(val value: Color) : Brush() {

    /**
     * Folds the requested alpha into the color instead of the paint. For example, a value alpha of
     * 0.5 with alpha 0.5 gives color alpha 0.25 and paint alpha 1. size is not used.
     */
    override fun applyTo(size: Size, p: Paint, alpha: Float) {
        p.alpha = 1.0f
        p.color =
            if (alpha == 1.0f) {
                value
            } else {
                value.copy(alpha = value.alpha * alpha)
            }
        // Clearing any shader left from an earlier brush makes the flat color show; the check
        // skips the assignment when none is set.
        if (p.shader != null) {
            p.shader = null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolidColor) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return "SolidColor(value=$value)"
    }
}
