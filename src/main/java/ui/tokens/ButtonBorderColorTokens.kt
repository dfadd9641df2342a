package ui.tokens

/**
 * Groups the button border colour sets (only the secondary button has a border); equality delegates
 * to the nested token class.
 */
class ButtonBorderColorTokens(
  private val secondary: ButtonBorderSecondaryColorTokens
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ButtonBorderColorTokens) return false

    if (secondary != other.secondary) return false

    return true
  }

  override fun hashCode(): Int = secondary.hashCode()

  override fun toString(): String {
    return "ButtonBorderColorTokens(secondary=$secondary)"
  }
}
