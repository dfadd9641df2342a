/*
 * Groups four button text color sets, one for each button style, into a single value.
 */
package ui.tokens

data class ButtonTextColorTokens(
    val primary: ButtonTextPrimaryColorTokens,
    val secondary: ButtonTextSecondaryColorTokens,
    val bob: ButtonTextBobColorTokens,
    val danger: ButtonTextDangerColorTokens
)
