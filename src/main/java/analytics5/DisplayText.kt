package analytics5

import app.availability.LocationSelection
import location.LocationStatus
import java.math.BigDecimal
import java.math.RoundingMode

fun Boolean.toDisplayText(): String = booleanText(this)

fun LocationSelection.SavedLocation.describeSource(): String = when (this) {
    is LocationSelection.SavedLocation.HistoryLocation -> "Last used"
    is LocationSelection.SavedLocation.FavoriteLocation -> "Favorite"
    is LocationSelection.SavedLocation.SelectedLocation -> "Selected location"
}

/**
 * HALF_DOWN rounds ties toward zero, e.g. 1.005 becomes "1.00" and 1.006 becomes "1.01"; scale 0
 * gives no decimal point.
 */
fun BigDecimal.formatScaled(scale: Int = 2): String = setScale(scale, RoundingMode.HALF_DOWN).toString()

/**
 * Reports whether location is blocked: allowed maps to "False", blocked to "True", with a
 * qualifier when not precise.
 */
fun LocationStatus.describeStatus(): String = when (this) {
    is LocationStatus.LocationAllowed -> "False"
    is LocationStatus.LocationBlocked -> if (isPrecise()) "True" else "True, not precise"
}

fun booleanText(value: Boolean): String = if (value) "True" else "False"
