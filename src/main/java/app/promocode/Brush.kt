/*
 * Describes a fill as either a two-point gradient with colors and stops, or one solid color.
 */
package app.promocode

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

sealed interface Brush {
    data class Gradient(
        val from: Offset,
        val to: Offset,
        val colors: List<Color>,
        val colorStops: List<Float>
    ) : Brush

    data class JustColor(val color: Color) : Brush
}
