/*
 * Draws a diagonal corner ribbon on a Canvas: a band 24dp high and size dp long, rotated 25
 * degrees, filled with a gradient or a solid color, with optional top and bottom border lines and
 * one line of centered text. In right-to-left layouts the position, rotation, pivot and gradient
 * order are all mirrored. RibbonLarge and RibbonSmall call it with fixed numbers.
 */
package app.ui.labels

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.daltetia.graphics.GradientBrush

@Composable
fun RibbonInternal(
    viewState: PromoLabelViewState,
    modifier: Modifier,
    size: Float,
    offsetY: Float,
    angle: Float,
) {
    // The measurer is remembered so measure and drawText reuse it across redraws.
    val textMeasurer = rememberTextMeasurer()
    // The text style takes its color and decoration from the state and is forced to center
    // alignment, and both the measure and drawText calls use it.
    val textStyle = viewState.textState.style.copy(
        color = viewState.textState.color,
        textDecoration = viewState.textState.textDecoration,
        textAlign = TextAlign.Center,
    )
    val isLtr = LocalLayoutDirection.current == LayoutDirection.Ltr
    val gradient = viewState.background.gradient
    // Offsets are mirrored along with the colors in right-to-left layouts.
    val stops = remember(gradient, isLtr) {
        // For example, offsets [0, 0.3, 1] in RTL are reversed to [1, 0.3, 0] and then mapped to
        // [0, 0.7, 1], so they stay ascending. A null gradient gives an empty list, which is never
        // used because the solid-color branch draws then.
        gradient?.stops
            ?.let { if (!isLtr) it.reversed() else it }
            ?.map { if (isLtr) it.offset else 1 - it.offset }
            ?: emptyList()
    }
    // Gradient colors run the other way in right-to-left layouts
    val colors = remember(gradient, isLtr) {
        // The list is reversed under the same condition as the stops, so colors[i] stays paired
        // with stops[i].
        gradient?.stops
            ?.let { if (!isLtr) it.reversed() else it }
            ?.map { it.color }
            ?: emptyList()
    }
    Canvas(modifier) {
        // "size" is the ribbon width; the canvas size is this.size
        val left = if (isLtr) (-24f).dp.toPx() else this.size.width - (size - 24f).dp.toPx()
        val degrees = if (isLtr) -25f else 25f
        // The pivot sits offsetY dp outside the leading edge and offsetY dp down, for example
        // (-65dp, 65dp) for the large ribbon in LTR.
        val pivot = Offset(
            if (isLtr) -offsetY.dp.toPx() else this.size.width + offsetY.dp.toPx(),
            offsetY.dp.toPx(),
        )
        // The band, the borders and the text are all drawn inside this rotation, so they tilt
        // together.
        rotate(degrees, pivot) {
            if (gradient != null) {
                drawRect(
                    brush = GradientBrush(colors, stops, gradient.start, gradient.end),
                    topLeft = Offset(left, offsetY.dp.toPx()),
                    size = Size(size.dp.toPx(), 24.dp.toPx()),
                )
            } else {
                drawRect(
                    color = viewState.background.color,
                    topLeft = Offset(left, offsetY.dp.toPx()),
                    size = Size(size.dp.toPx(), 24.dp.toPx()),
                )
            }
            // If there is a border, one line runs along the top edge of the band and one along the
            // bottom, each size dp long.
            val border = viewState.background.border
            if (border != null) {
                drawLine(
                    color = border.color,
                    start = Offset(left, offsetY.dp.toPx()),
                    end = Offset(size.dp.toPx() + left, offsetY.dp.toPx()),
                    strokeWidth = border.width.toPx(),
                )
                // The bottom edge is found in dp units first and converted to pixels when drawn.
                val bottom = offsetY + 24f
                drawLine(
                    color = border.color,
                    start = Offset(left, bottom.dp.toPx()),
                    end = Offset(left + size.dp.toPx(), bottom.dp.toPx()),
                    strokeWidth = border.width.toPx(),
                )
            }
            // The angle argument is used as the text box width in dp. In RTL the text box is
            // pushed to the right edge by that width.
            val textX = if (isLtr) 0f else this.size.width - angle.dp.toPx()
            val text = viewState.textState.text.toString()
            // The text is measured with the same arguments drawText uses, so its height matches
            // the drawn layout for vertical centering.
            val layout = textMeasurer.measure(
                text = text,
                style = textStyle,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = viewState.textState.maxLines,
            )
            // Center the text vertically inside the 24dp band
            val textY = offsetY.dp.toPx() + (24.dp.toPx() - layout.size.height) / 2
            // Text longer than angle dp is cut off with an ellipsis instead of wrapping.
            drawText(
                textMeasurer = textMeasurer,
                text = viewState.textState.text.toString(),
                topLeft = Offset(textX, textY),
                style = textStyle,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = viewState.textState.maxLines,
                size = Size(angle.dp.toPx(), layout.size.height.toFloat()),
            )
        }
    }
}
