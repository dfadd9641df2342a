/*
 * Bundles the background, text and icon Colors for one label style.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

data class LabelVariantTokens(
    val bg: Color,
    val text: Color,
    val icon: Color
)
