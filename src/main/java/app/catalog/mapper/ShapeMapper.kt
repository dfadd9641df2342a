/*
 * Maps a style gradient into the image Gradient by turning percent offsets and step stops into
 * 0-to-1 fractions and parsing each step's color.
 */
package app.catalog.mapper

import androidx.compose.ui.geometry.Offset
import app.ui.style2.C3Gradient
import app.mapping2.parseColor
import ui.image.Gradient

object ShapeMapper {

    fun C3Gradient.toShape(): Gradient {
        return Gradient(
            start = start.toPackedLatLng(),
            end = end.toPackedLatLng(),
            steps = steps.map { it.toShapePoint() }
        )
    }

    // Percent values become fractions.
    private fun C3Gradient.Offset.toPackedLatLng(): Offset {
        // For example, x 50 and y 100 become Offset(0.5, 1.0).
        return Offset(x / 100f, y / 100f)
    }

    private fun C3Gradient.Step.toShapePoint(): Gradient.Step {
        // Stops are divided by 100 to match the fractional offsets.
        return Gradient.Step(stop / 100, color.parseColor())
    }
}
