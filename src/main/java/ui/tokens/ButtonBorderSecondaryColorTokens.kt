/*
 * Holds fifteen border colors for secondary buttons: a plain, three Alt and one danger variant for
 * each of the default, selected and disabled states, where the disabled one is named
 * disabledError. The colors are private and only feed equals, hashCode and toString, which all
 * visit the fields in constructor order. A new field has to go into all three methods; one kept in
 * hashCode but left out of equals would let equal instances hash differently.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

class ButtonBorderSecondaryColorTokens(
  private val default: Color,
  private val defaultAlt1: Color,
  private val defaultAlt2: Color,
  private val defaultAlt3: Color,
  private val defaultDanger: Color,
  private val selected: Color,
  private val selectedAlt1: Color,
  private val selectedAlt2: Color,
  private val selectedAlt3: Color,
  private val selectedDanger: Color,
  private val disabled: Color,
  private val disabledAlt1: Color,
  private val disabledAlt2: Color,
  private val disabledAlt3: Color,
  private val disabledError: Color
) {

  /**
   * Compares the fifteen colors in constructor order and stops at the first mismatch, so it makes
   * at most fifteen Color comparisons.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ButtonBorderSecondaryColorTokens) return false

    if (default != other.default) return false
    if (defaultAlt1 != other.defaultAlt1) return false
    if (defaultAlt2 != other.defaultAlt2) return false
    if (defaultAlt3 != other.defaultAlt3) return false
    if (defaultDanger != other.defaultDanger) return false
    if (selected != other.selected) return false
    if (selectedAlt1 != other.selectedAlt1) return false
    if (selectedAlt2 != other.selectedAlt2) return false
    if (selectedAlt3 != other.selectedAlt3) return false
    if (selectedDanger != other.selectedDanger) return false
    if (disabled != other.disabled) return false
    if (disabledAlt1 != other.disabledAlt1) return false
    if (disabledAlt2 != other.disabledAlt2) return false
    if (disabledAlt3 != other.disabledAlt3) return false
    if (disabledError != other.disabledError) return false

    return true
  }

  /**
   * Each step multiplies the running value by 31 before adding the next hash, so by the end the
   * first color's hash has been scaled by 31 fourteen times; Int overflow simply wraps.
   */
  override fun hashCode(): Int {
    var result = default.hashCode()
    result = 31 * result + defaultAlt1.hashCode()
    result = 31 * result + defaultAlt2.hashCode()
    result = 31 * result + defaultAlt3.hashCode()
    result = 31 * result + defaultDanger.hashCode()
    result = 31 * result + selected.hashCode()
    result = 31 * result + selectedAlt1.hashCode()
    result = 31 * result + selectedAlt2.hashCode()
    result = 31 * result + selectedAlt3.hashCode()
    result = 31 * result + selectedDanger.hashCode()
    result = 31 * result + disabled.hashCode()
    result = 31 * result + disabledAlt1.hashCode()
    result = 31 * result + disabledAlt2.hashCode()
    result = 31 * result + disabledAlt3.hashCode()
    result = 31 * result + disabledError.hashCode()
    return result
  }

  /**
   * Concatenates one name=value pair per field, so a logged instance shows every state and
   * variant.
   */
  override fun toString(): String {
    return "ButtonBorderSecondaryColorTokens(" +
      "default=$default, " +
      "defaultAlt1=$defaultAlt1, " +
      "defaultAlt2=$defaultAlt2, " +
      "defaultAlt3=$defaultAlt3, " +
      "defaultDanger=$defaultDanger, " +
      "selected=$selected, " +
      "selectedAlt1=$selectedAlt1, " +
      "selectedAlt2=$selectedAlt2, " +
      "selectedAlt3=$selectedAlt3, " +
      "selectedDanger=$selectedDanger, " +
      "disabled=$disabled, " +
      "disabledAlt1=$disabledAlt1, " +
      "disabledAlt2=$disabledAlt2, " +
      "disabledAlt3=$disabledAlt3, " +
      "disabledError=$disabledError)"
  }
}
