/*
 * Collects the ten Color values for icons, one per icon role, into a single immutable object.
 */
package ui.tokens

import androidx.compose.ui.graphics.Color

/**
 * No field has a default, so each construction supplies all ten colors.
 */
data class IconColorTokens(
    val iconDefault: Color,
    val iconSecondary: Color,
    val iconTertiary: Color,
    val iconDisabled: Color,
    val iconOnBrand: Color,
    val iconBrand: Color,
    val iconDanger: Color,
    val iconInfo: Color,
    val iconWarning: Color,
    val iconSuccess: Color
)
