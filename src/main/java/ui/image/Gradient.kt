/*
 * Describes a gradient between a start and an end offset that passes through color steps, each
 * placed at a stop position.
 */
package ui.image

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

data class Gradient(
    val start: Offset,
    val end: Offset,
    val steps: List<Step>,
) {

    data class Step(
        val stop: Float,
        val color: Color,
    )

    companion object {
        /**
         * Runs from (0,0) to (1,1) with a transparent color at stops 0 and 1, so it draws nothing
         * visible.
         */
        private val DefaultGradient = Gradient(
            start = Offset(x = 0f, y = 0f),
            end = Offset(x = 1f, y = 1f),
            steps = listOf(
                Step(
                    stop = 0f,
                    color = Color.Transparent,
                ),
                Step(
                    stop = 1f,
                    color = Color.Transparent,
                )
            )
        )
    }
}
