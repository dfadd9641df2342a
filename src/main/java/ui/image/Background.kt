/*
 * Describes a fill color with an optional gradient and border, and turns its corner radius into a
 * Compose shape.
 */
package ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import daltetia.cornerShape
import radius.CornerRadius

data class Background(
    val color: Color,
    val gradient: Gradient? = null,
    val border: BorderValues? = null,
    val cornerRadius: CornerRadius = CornerRadius.Open,
) {
    /**
     * Uses only this background's cornerRadius, Open by default, and ignores border.cornerRadius.
     */
    @Composable
    fun createShape(): Shape = cornerShape(cornerRadius)
}
