package com.ixbevex.coreui.utils.extensions

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Checks if current [LocalDateTime] falls on the same day as another one.
 *
 * @param other another [LocalDateTime] to compare with current
 *
 * @return true if both have the same day of year and year;
 *         false otherwise
 */
fun LocalDateTime.isTheSameDay(other: LocalDateTime): Boolean {
    // Both fields must match, because day of year alone repeats every year.
    return dayOfYear == other.dayOfYear && year == other.year
}

fun LocalDateTime.withZeroSecond(): LocalDateTime {
    return withSecond(0).withNano(0)
}

/**
 * The result depends on the device's current time zone, so the same LocalDateTime can give
 * different instants on different devices.
 */
fun LocalDateTime.toDefaultInstant(): Instant {
    return this.atZone(
        ZoneId.systemDefault()
    ).toInstant()
}
