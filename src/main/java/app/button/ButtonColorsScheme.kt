/*
 * Four colors feed BaseTextButton's Material colors; two flags choose ripple removal and outlined
 * styling.
 */
package app.button

import androidx.compose.ui.graphics.Color

data class ButtonColorsScheme(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
    val isTransparent: Boolean = false,
    val isOutlined: Boolean = false,
)
