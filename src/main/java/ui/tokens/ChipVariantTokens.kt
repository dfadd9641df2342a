/*
 * Colors for one chip variant: background, text and icon, each with a plain and a selected value.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

data class ChipVariantTokens(
    val bgDefault: Color,
    val bgSelected: Color,
    val text: Color,
    val textSelected: Color,
    val icon: Color,
    val iconSelected: Color,
)
