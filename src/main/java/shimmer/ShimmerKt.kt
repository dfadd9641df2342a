/*
 * Draws a loading placeholder: a `Spacer` filled with a horizontal light, darker, light gradient
 * whose end point moves across the view. The end point animates linearly between 0 and twice the
 * screen width over 2 seconds, restarting on every cycle. In right-to-left layouts it runs from
 * that width back to 0. The animated value is read only inside the draw lambda.
 */
package shimmer

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.LinearEasing

/**
 * The start and end colours are the same, so the gradient is a slightly darker band between two
 * equal light edges.
 */
private val startColor = Color(249, 250, 251)
private val middleColor = Color(241, 242, 244)
private val endColor = Color(249, 250, 251)


@Composable
fun Shimmer(modifier: Modifier = Modifier) {

    val isRtlMode = LocalLayoutDirection.current == LayoutDirection.Rtl
    val density = LocalDensity.current
    // Screen width in dp from the current configuration, not the width of this composable.
    val width = LocalConfiguration.current.screenWidthDp.dp
    // Twice the screen width in pixels, so the gradient sweeps fully across
    val size = remember { with(density) { width.toPx() } * 2 }
    // `remember` has no keys, so the size computed on first composition is kept even if the width
    // or density changes later while this composable stays in place.
    val transition = rememberInfiniteTransition()
    // For example, a 400 dp screen at density 2 gives a size of 1600 px; left to right, `endX`
    // moves from 0 to 1600 px in 2000 ms and then jumps back to 0.
    val shimmerAnim : State<Float> = transition.animateFloat(
        initialValue = if (isRtlMode) size else 0f,
        targetValue  = if (isRtlMode) 0f else size
        ,
        animationSpec = infiniteRepeatable(
            tween(
                durationMillis = 2000,
                easing = LinearEasing
            )
        )
    )


    // Only `endX` is set, so the gradient always starts at x = 0 and stretches as `endX` grows.
    // Reading the value here, in the draw phase, redraws each frame without recomposing.
    val drawShimmer : DrawScope.() -> Unit = {
        drawRect(
            brush = Brush.horizontalGradient(
                0f to startColor,
                0.5f to middleColor,
                1f to endColor,
                endX = shimmerAnim.value,
            )
        )
    }

    // `Spacer` has no content size of its own, so the caller's modifier must give it a size or
    // nothing is drawn.
    Spacer(
        modifier = modifier.drawBehind(
            onDraw = drawShimmer
        )
    )

}
