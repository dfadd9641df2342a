/*
 * Primary button text colors for the default, selected and disabled states.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

data class ButtonTextPrimaryColorTokens(
    val default: Color,
    val selected: Color,
    val disabled: Color)
