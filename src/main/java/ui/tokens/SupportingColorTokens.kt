/*
 * Holds seven named supporting Colors in a data class compared by value.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

data class SupportingColorTokens(
    val pistachio: Color,
    val powder: Color,
    val green: Color,
    val olive: Color,
    val swamp: Color,
    val brown: Color,
    val cherry: Color,
)
