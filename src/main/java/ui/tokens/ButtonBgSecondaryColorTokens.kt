/*
 * Holds default, selected and disabled background colors for secondary buttons as a value whose
 * only behavior is comparison, hashing and a readable string.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

class ButtonBgSecondaryColorTokens(
  private val default: Color,
  private val selected: Color,
  private val disabled: Color
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ButtonBgSecondaryColorTokens) return false

    if (default != other.default) return false
    if (selected != other.selected) return false
    if (disabled != other.disabled) return false

    return true
  }

  /**
   * With color hashes 1, 2 and 3 the result is (1 * 31 + 2) * 31 + 3 = 1026; equal colors always
   * give equal results.
   */
  override fun hashCode(): Int {
    var result = default.hashCode()
    result = 31 * result + selected.hashCode()
    result = 31 * result + disabled.hashCode()
    return result
  }

  override fun toString(): String {
    return "ButtonBgSecondaryColorTokens(default=$default, selected=$selected, disabled=$disabled)"
  }
}
