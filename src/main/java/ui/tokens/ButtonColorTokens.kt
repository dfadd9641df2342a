/*
 * Combines the text, background, icon and border color groups for buttons into one value; equality
 * and hashing defer to each group's own equals and hashCode, comparing text first and stopping at
 * the first unequal group.
 */
package ui.tokens

class ButtonColorTokens(
  private val text: ButtonTextColorTokens,
  private val bg: ButtonBgColorTokens,
  private val icon: ButtonIconColorTokens,
  private val border: ButtonBorderColorTokens
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ButtonColorTokens) return false

    if (text != other.text) return false
    if (bg != other.bg) return false
    if (icon != other.icon) return false
    if (border != other.border) return false

    return true
  }

  override fun hashCode(): Int {
    var result = text.hashCode()
    result = 31 * result + bg.hashCode()
    result = 31 * result + icon.hashCode()
    result = 31 * result + border.hashCode()
    return result
  }

  override fun toString(): String {
    return "ButtonColorTokens(text=$text, bg=$bg, icon=$icon, border=$border)"
  }
}
