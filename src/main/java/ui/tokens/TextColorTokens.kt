/*
 * Bundles ten text Colors in one data class, so copy() can swap single roles and keep the rest.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

data class TextColorTokens(
        val textDefault: Color,
        val testSecondary: Color,
        val textTertiary: Color,
        val textDisabled: Color,
        val textOnBrand: Color,
        val textBrand: Color,
        val textDanger: Color,
        val textInfo: Color,
        val textWarning: Color,
        val textSuccess: Color,
)
