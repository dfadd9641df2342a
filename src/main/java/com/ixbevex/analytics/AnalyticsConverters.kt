package com.ixbevex.analytics

import com.ixbevex.coreentity.entity.location.LocationStatus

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
