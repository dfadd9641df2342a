/*
 * Six Compose TextStyle values for display text at large, medium and small sizes, each with a
 * Strong counterpart.
 */
package ui.tokens

import androidx.compose.ui.text.TextStyle

data class DisplayTextTokens(
    val large: TextStyle,
    val largeStrong: TextStyle,
    val medium: TextStyle,
    val mediumStrong: TextStyle,
    val small: TextStyle,
    val smallStrong: TextStyle
)
