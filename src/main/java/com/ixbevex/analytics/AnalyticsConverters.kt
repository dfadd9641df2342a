package com.ixbevex.analytics

import com.ixbevex.coreentity.entity.location.LocationStatus
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Property values go out as text: booleans as "True" or "False".
 */
fun convertToString(value: Boolean): String = if (value) "True" else "False"

@JvmName("booleanToString")
fun Boolean.convertToString(): String = convertToString(this)

fun convertToAnalyticsString(value: Boolean): String = convertToString(value)

/**
 * Whether location access is allowed: "False" when denied, "True" when allowed, with a qualifier
 * when only approximate.
 */
fun convertToString(locationStatus: LocationStatus): String = when (locationStatus) {
    is LocationStatus.Denied -> "False"
    is LocationStatus.Allowed -> if (locationStatus.isPrecise) "True" else "True, not precise"
}

@JvmName("locationStatusToString")
fun LocationStatus.convertToString(): String = convertToString(this)

/**
 * Amounts go out through the default locale's DecimalFormat, rounded half down to at most
 * maximumFractionDigits digits.
 */
@JvmName("bigDecimalToString")
fun BigDecimal.convertToString(maximumFractionDigits: Int = 2): String =
    DecimalFormat().apply {
        roundingMode = RoundingMode.HALF_DOWN
        this.maximumFractionDigits = maximumFractionDigits
    }.format(this)
