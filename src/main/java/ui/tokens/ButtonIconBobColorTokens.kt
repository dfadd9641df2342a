/*
 * Holds fifteen icon colors under the bob group: default, selected and disabled states, each with
 * a plain, three Alt and a danger variant. The fields are private, so the object is only compared,
 * hashed and printed, and the three methods list the fields in the same constructor order. Keeping
 * those lists aligned matters, since a field in hashCode but missing from equals would let equal
 * instances hash differently.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

class ButtonIconBobColorTokens(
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
  private val disabledDanger: Color
) {

  /**
   * Returns true for the same reference, false for any object that is not a
   * ButtonIconBobColorTokens, and otherwise true only when all fifteen colors match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ButtonIconBobColorTokens) return false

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
    if (disabledDanger != other.disabledDanger) return false

    return true
  }

  /**
   * Order matters: exchanging the default and defaultAlt1 colors usually changes the result,
   * because the earlier hash is scaled by one more factor of 31.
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
    result = 31 * result + disabledDanger.hashCode()
    return result
  }

  /**
   * Prints all fifteen pairs in constructor order, so two strings line up field by field when
   * compared in logs.
   */
  override fun toString(): String {
    return "ButtonIconBobColorTokens(" +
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
      "disabledDanger=$disabledDanger)"
  }
}
