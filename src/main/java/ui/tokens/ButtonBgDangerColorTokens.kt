/*
 * Holds the default, selected and disabled background colors for danger buttons as a private,
 * compare-only value.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

class ButtonBgDangerColorTokens(
    private val default: Color,
    private val selected: Color,
    private val disabled: Color
) {
    /**
     * The identity check short-circuits first; otherwise all three colors must match, and an
     * object of any other type returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonBgDangerColorTokens) return false

        if (default != other.default) return false
        if (selected != other.selected) return false
        if (disabled != other.disabled) return false

        return true
    }

    override fun hashCode(): Int {
        var result = default.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + disabled.hashCode()
        return result
    }

    override fun toString(): String {
        return "ButtonBgDangerColorTokens(default=$default, selected=$selected, disabled=$disabled)"
    }
}
