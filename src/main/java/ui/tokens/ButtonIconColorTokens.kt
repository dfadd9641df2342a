/*
 * Groups the primary, secondary, bob and danger icon palettes for buttons; all four groups compare
 * by their colors, so two separately built instances with the same colors are equal and share a
 * hash.
 */
package ui.tokens

class ButtonIconColorTokens(
  private val primary: ButtonIconPrimaryColorTokens,
  private val secondary: ButtonIconSecondaryColorTokens,
  private val bob: ButtonIconBobColorTokens,
  private val danger: ButtonIconDangerColorTokens
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ButtonIconColorTokens) return false

    if (primary != other.primary) return false
    if (secondary != other.secondary) return false
    if (bob != other.bob) return false
    if (danger != other.danger) return false

    return true
  }

  /**
   * Combines the four group hashes in field order with a multiplier of 31.
   */
  override fun hashCode(): Int {
    var result = primary.hashCode()
    result = 31 * result + secondary.hashCode()
    result = 31 * result + bob.hashCode()
    result = 31 * result + danger.hashCode()
    return result
  }

  override fun toString(): String {
    return "ButtonIconColorTokens(primary=$primary, secondary=$secondary, bob=$bob, danger=$danger)"
  }
}
