/*
 * Border, background and content colors for an element, each with an Alt counterpart.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

data class ElementColorTokens(
    val border: Color,
    val borderAlt: Color,
    val bg: Color,
    val bgAlt: Color,
    val content: Color,
    val contentAlt: Color
)
