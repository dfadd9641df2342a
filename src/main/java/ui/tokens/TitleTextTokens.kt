/*
 * Four TextStyles: large and medium, each with a Strong variant.
 */
package ui.tokens

import androidx.compose.ui.text.TextStyle

data class TitleTextTokens(
    val large: TextStyle,
    val largeStrong: TextStyle,
    val medium: TextStyle,
    val mediumStrong: TextStyle,
)
