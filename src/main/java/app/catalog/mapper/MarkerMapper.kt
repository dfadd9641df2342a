/*
 * Converts style border and corner radius values into the image layer's BorderValues and Fee
 * radius types.
 */
package app.catalog.mapper

import androidx.compose.ui.unit.Dp
import radius.CornerRadius as Fee
import app.ui.style2.C3Border
import app.ui.style2.CornerRadius
import app.mapping2.parseColor
import ui.image.BorderValues

object MarkerMapper {

    fun C3Border.toMarker(radius: CornerRadius?): BorderValues? {
        // A border must have a positive width to be drawn; width 0 returns null, while width 2
        // gives Dp(2f) with the parsed color and converted radius.
        return if (width.toFloat() > 0) {
            BorderValues(Dp(width.toFloat()), color.parseColor(), radius.toIcon())
        } else {
            null
        }
    }

    fun CornerRadius?.toIcon(): Fee {
        // A null radius, or any variant not matched here, falls to Fee.Open.
        return when (this) {
            is CornerRadius.FloatCornerRadius -> Fee.Amount(value)
            is CornerRadius.ExtraLarge -> Fee.ExtraLarge
            is CornerRadius.Large -> Fee.Large
            is CornerRadius.Medium -> Fee.Medium
            is CornerRadius.Small -> Fee.Small
            is CornerRadius.ExtraSmall -> Fee.ExtraSmall
            else -> Fee.Open
        }
    }
}
