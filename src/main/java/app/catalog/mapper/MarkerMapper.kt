package app.catalog.mapper

import androidx.compose.ui.unit.Dp
import app.daltetia.theme.Fee
import app.ui.style2.C3Border
import app.ui.style2.CornerRadius
import styling.toColor
import ui.image.BorderValues

object MarkerMapper {

    fun C3Border.toMarker(radius: CornerRadius?): BorderValues? {
        // A zero or negative width gives no border at all.
        return if (width.toFloat() > 0) {
            BorderValues(Dp(width.toFloat()), color.toColor(), radius.toIcon())
        } else {
            null
        }
    }

    /**
     * A null radius maps to Open rather than to a default corner size.
     */
    fun CornerRadius?.toIcon(): Fee {
        return when (this) {
            is CornerRadius.FloatCornerRadius -> Fee.Amount(value)
            is CornerRadius.ExtraLarge -> Fee.Free
            is CornerRadius.Large -> Fee.Loading
            is CornerRadius.Medium -> Fee.Closed
            is CornerRadius.Small -> Fee.Unknown
            is CornerRadius.ExtraSmall -> Fee.Pending
            null -> Fee.Open
        }
    }
}
