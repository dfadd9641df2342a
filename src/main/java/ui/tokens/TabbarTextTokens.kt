package ui.tokens

import D1.W_2

/**
 * Holds the unselected and selected label styles, each as W_2.
 */
internal data class TabbarTextTokens(
    val labelDefault: W_2,
    val labelSelected: W_2,
)
