/*
 * One shadow: its Dp offsets and radius, plus its colour.
 */
package app.theme5

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class Shadow(
    val offsetX: Dp,
    val offsetY: Dp,
    val radius: Dp,
    val color: Color
)
