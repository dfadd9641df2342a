/*
 * Draws a 3 dp full-width progress bar: a track across the whole width, then a filled part whose
 * width follows an animated fraction. The progress parameter goes into a LaunchedEffect, which
 * copies it into remembered state. animateFloatAsState then tweens toward that state with a
 * duration held in more remembered state.
 */
package progress

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.progressSemantics
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Composable
fun IndicatorProgress(progress: Float, progressColor: Color, trackColor: Color, modifier: Modifier = Modifier) {
    val lastValue = remember { mutableStateOf(0f) }
    val firstTime = remember { mutableStateOf(false) }
    // The tween duration starts at 1 ms and is raised to 500 only once a first value has been
    // applied.
    val waitingTime = remember { mutableStateOf(1) }
    val progressActual = animateFloatAsState(
        lastValue.value,
        animationSpec = tween(waitingTime.value)
    )

    // The first value is applied almost at once; later changes animate over 500 ms.
    LaunchedEffect(progress) {
        // The flag is still false on the first run, so the duration stays 1. For example, 0.3 then
        // 0.8 moves 0→0.3 in 1 ms, then 0.3→0.8 over 500 ms.
        if (firstTime.value) {
            waitingTime.value = 500
        }

        firstTime.value = true
        lastValue.value = progress
    }

    // Semantics receive the raw progress, not the animated value, so accessibility reports the
    // target at once.
    Canvas(modifier.progressSemantics(progress).height(3.dp).fillMaxWidth()) {
        drawFullBar(trackColor)
        drawBar(0f, progressColor, progressActual.value)
    }

}

// Draws a rounded bar covering the given fraction of the width, mirrored for right-to-left layouts.
private fun DrawScope.drawBar(start: Float, color: Color, fraction: Float) {
    // The corner radius equals the 3 dp bar height.
    val cornerRadius = 3.dp.toPx()
    val width = size.width
    val height = size.height
    // With width 200 and fraction 0.25, the bar spans 0–50 in left-to-right layouts and 150–200 in
    // right-to-left ones, where start is ignored.
    drawRoundRect(
        color = color,
        topLeft = Offset((if (layoutDirection == LayoutDirection.Ltr) start else 1f - fraction) * width, 0f),
        size = Size(width * fraction, height),
        cornerRadius = CornerRadius(cornerRadius, cornerRadius)
    )
}

private fun DrawScope.drawFullBar(color: Color) {
    drawBar(0f, color, 1f)
}
