/*
 * Draws a vertical dashed line that fills the available height and is as wide as the state's
 * thickness. It does this by stroking a dash path effect down the centre of a Canvas, with dashes
 * and gaps both one step long.
 */
package dottedline

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

@Composable
fun DottedLine(
    state: DottedLineViewState,
    modifier: Modifier = Modifier
) {
    Canvas(
        modifier = modifier
            .fillMaxHeight()
            .width(state.thickness),
        onDraw = { drawDottedLine(state) }
    )
}

private fun DrawScope.drawDottedLine(state: DottedLineViewState) {
    // The on and off intervals are equal, so a step of 4dp gives a 4dp dash followed by a 4dp gap,
    // starting at phase zero.
    val path = PathEffect.dashPathEffect(
        floatArrayOf(state.step.toPx(), state.step.toPx()),
        0f
    )
    val width = size.width
    // The stroke is centred at width / 2 and is as wide as the canvas, so it covers the full
    // thickness.
    drawLine(
        color = state.colorLine,
        start = Offset(width / 2, 0f),
        end = Offset(width / 2, size.height),
        strokeWidth = width,
        pathEffect = path
    )
}
