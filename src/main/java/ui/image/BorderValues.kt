/*
 * Describes a border stroke by its width, its color and its own corner rounding.
 */
package ui.image

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import radius.CornerRadius

data class BorderValues(
    val width: Dp,
    val color: Color,
    val cornerRadius: CornerRadius,
)
