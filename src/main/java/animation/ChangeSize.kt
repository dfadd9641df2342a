/*
 * Holds a size-change animation setting (alignment, size-mapping function, finite animation spec,
 * clip flag), with equals, hashCode and toString written out over all four properties.
 */
package animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntSize

class ChangeSize(
        val alignment: Alignment,
        val size: (IntSize) -> IntSize,
        val animationSpec: FiniteAnimationSpec<IntSize>,
        val clip: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ChangeSize) {
            return false
        }

        if (this.alignment != other.alignment) {
            return false
        } else if (this.size != other.size) {
            return false
        } else if (this.animationSpec != other.animationSpec) {
            return false
        } else if (this.clip != other.clip) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return ((this.alignment.hashCode() * 31 + this.size.hashCode()) * 31 + this.animationSpec.hashCode()) * 31 + this.clip.hashCode()
    }

    override fun toString(): String {
        return "ChangeSize(alignment=" + this.alignment + ", size=" + this.size + ", animationSpec=" + this.animationSpec + ", clip=" + this.clip + ")"
    }
}
