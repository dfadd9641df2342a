package ui.tokens

import androidx.compose.ui.text.TextStyle

/**
 * Holds the unselected and selected label styles, each as TextStyle.
 */
data class TabbarTextTokens(
    val labelDefault: TextStyle,
    val labelSelected: TextStyle,
)
