/*
 * Clips to the shape and adds a click handler only when onClick is given; otherwise the modifier
 * is returned unchanged.
 */
package app.plan

import androidx.compose.ui.Modifier
import app.layout.density.shapeAndClip
import daltetia.utils.clickable
import androidx.compose.ui.graphics.Shape

fun Modifier.clickableWithShape(shape: Shape, onClick: (() -> Unit)?): Modifier {
    return if (onClick != null) {
        shapeAndClip(shape)
            .clickable(onClick = onClick)
    } else this
}
