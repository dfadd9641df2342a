/*
 * Groups the primary, secondary and danger button background palettes into one value; equality and
 * hashing defer to each group's own field-by-field equals and hashCode, so two trees built
 * separately from the same colors compare equal.
 */
package ui.tokens

class ButtonBgColorTokens(
  private val primary: ButtonBgPrimaryColorTokens,
  private val secondary: ButtonBgSecondaryColorTokens,
  private val danger: ButtonBgDangerColorTokens
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ButtonBgColorTokens) return false

    if (primary != other.primary) return false
    if (secondary != other.secondary) return false
    if (danger != other.danger) return false

    return true
  }

  override fun hashCode(): Int {
    var result = primary.hashCode()
    result = 31 * result + secondary.hashCode()
    result = 31 * result + danger.hashCode()
    return result
  }

  override fun toString(): String {
    return "ButtonBgColorTokens(primary=$primary, secondary=$secondary, danger=$danger)"
  }
}
