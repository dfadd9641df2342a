/*
 * Bundles three border colors as one value that can only be compared, hashed and printed, since
 * its fields are private.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

class BorderColorTokens(
    private val default: Color,
    private val selected: Color,
    private val accent: Color
)  {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BorderColorTokens) return false

        if (default != other.default) return false
        if (selected != other.selected) return false
        if (accent != other.accent) return false

        return true
    }

    /**
     * Folds the hashes as (default * 31 + selected) * 31 + accent with Int wraparound, so swapping
     * two colors usually changes the result.
     */
    override fun hashCode(): Int {
        var result = default.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + accent.hashCode()
        return result
    }

    override fun toString(): String {
        return "BorderColorTokens(default=$default, selected=$selected, accent=$accent)"
    }
}
