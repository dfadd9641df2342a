/*
 * Holds the colours, thickness and dash step for a dotted line.
 */
package dottedline

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class DottedLineViewState(
    val colorLine: Color,
    val colorGap: Color,
    val thickness: Dp,
    val step: Dp
)
