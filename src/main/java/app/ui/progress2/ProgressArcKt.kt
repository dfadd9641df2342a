/*
 * Draws a 270-degree gauge: a track arc, then a progress arc over it with the same center and
 * size. The canvas keeps a 0.867 height-to-width ratio within the given constraints.
 */
package app.ui.progress2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.theme5.AppTheme
import daltetia.utils.dpToPxRaw

@Composable
fun ProgressArc(progress: Float, modifier: Modifier = Modifier) {
    val colorScheme = AppTheme.colorScheme
    val trackColor = colorScheme.progressTrack
    val progressColor = colorScheme.progressIndicator
    BoxWithConstraints(modifier) {
        // Fit the arc into the available space with a height-to-width ratio of 0.867
        val arcWidth = if (maxWidth < maxHeight / 0.867f) {
            maxWidth
        } else {
            maxHeight / 0.867f
        }
        // In a 300x200 dp box, the width becomes 200 / 0.867 ≈ 230.7 dp and the height stays 200
        // dp.
        val arcHeight = if (maxHeight < maxWidth * 0.867f) {
            maxHeight
        } else {
            maxWidth * 0.867f
        }

        // Subtracting 5 dp, half of the 10 dp stroke, keeps the stroke inside the arc width.
        val radius = remember(arcWidth) { (arcWidth / 2) - 5.dp }
        val radiusPx = dpToPxRaw(radius.value)
        val strokeWidth = dpToPxRaw(10.dp.value)
        // Remembered with no key, so the stroke width computed first is kept across
        // recompositions.
        val stroke = remember {
            Stroke(width = strokeWidth, cap = StrokeCap.Round)
        }
        val arcSize = remember(radiusPx) {
            Size(radiusPx * 2, radiusPx * 2)
        }
        Canvas(Modifier.align(Alignment.Center).size(arcWidth, arcHeight)) {
            // Centers the arc square horizontally; the 15f top offset is in pixels, not dp.
            val topLeft = Offset(size.width / 2 - radiusPx, 15f)
            // Compose measures angles clockwise from 3 o'clock, so -225 degrees starts at lower
            // left and a 270-degree sweep ends at lower right, leaving the gap at the bottom.
            drawArc(
                color = trackColor,
                startAngle = 0f - 45f - 180f,
                sweepAngle = 270f,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = stroke
            )
            // A progress of 0.5 sweeps 135 degrees over the track.
            drawArc(
                color = progressColor,
                startAngle = 0f - 45f - 180f,
                sweepAngle = 270f * progress,
                useCenter = false,
                topLeft = topLeft,
                size = arcSize,
                style = stroke
            )
        }
    }
}
