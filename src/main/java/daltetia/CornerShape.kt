package daltetia

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import daltetia.utils.toShape
import radius.CornerRadius

/**
 * The shape that draws a box with the given corner rounding.
 */
@Composable
fun cornerShape(cornerRadius: CornerRadius): Shape = when (cornerRadius) {
    CornerRadius.Open -> RectangleShape
    else -> cornerRadius.toShape()
}
