/*
 * Turns booleans, saved-location kinds, decimals and location-permission states into short display
 * strings. Every boolean helper ends up in booleanText, which gives "True" or "False".
 */
package analytics5

import app.availability.LocationSelection
import com.ixbevex.coreentity.entity.location.LocationStatus
import java.math.BigDecimal
import java.math.RoundingMode

fun Boolean.toDisplayText(): String = booleanText(this)

fun LocationSelection.SavedLocation.describeSource(): String = when (this) {
    is LocationSelection.SavedLocation.History -> "Last used"
    is LocationSelection.SavedLocation.Favorite -> "Favorite"
    is LocationSelection.SavedLocation.Selected -> "Selected location"
}

/**
 * HALF_DOWN rounds an exact half toward zero. For example, 1.005 gives "1.00" and 1.006 gives
 * "1.01". The result comes from BigDecimal.toString, so very small values may print in exponent
 * form.
 */
fun BigDecimal.formatScaled(scale: Int = 2): String = setScale(scale, RoundingMode.HALF_DOWN).toString()

/**
 * Reports whether location access is allowed: denied maps to "False", allowed to "True", with a
 * qualifier when not precise.
 */
fun LocationStatus.describeStatus(): String = when (this) {
    is LocationStatus.Denied -> "False"
    is LocationStatus.Allowed -> if (isPrecise) "True" else "True, not precise"
}

fun booleanText(value: Boolean): String = if (value) "True" else "False"

/**
 * On the JVM this extension compiles to a static booleanText(boolean), the same signature as the
 * plain function above, so it needs a different JVM name.
 */
@JvmName("booleanTextOf")
fun Boolean.booleanText(): String = booleanText(this)
