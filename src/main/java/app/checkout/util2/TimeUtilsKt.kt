package app.checkout.util2

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Returns the number of milliseconds remaining until the given epoch seconds.
 * If the target time is in the past, returns 0.
 * Uses the system default time zone.
 */
fun millisUntilEpochSecond(epochSeconds: Long): Long {
    // Both instants are shifted into the same zone, and the gap is measured on the instant
    // time-line, so a DST change between them does not alter it.
    val zone = ZoneId.systemDefault()
    val nowDateTime = Instant.now().atZone(zone)
    val target = Instant.ofEpochSecond(epochSeconds).atZone(zone)
    // Past targets give a negative duration, which is clamped to 0.
    return Duration.between(nowDateTime, target).toMillis().coerceAtLeast(0)
}

/**
 * Checks if two LocalDateTime instances represent the same day.
 */
fun LocalDateTime.isSameDay(other: LocalDateTime) =
    this.dayOfYear == other.dayOfYear && this.year == other.year

/**
 * Converts a LocalDateTime to an Instant using the system default timezone.
 */
fun LocalDateTime.toSystemInstant(): Instant =
    atZone(ZoneId.systemDefault()).toInstant()

/**
 * Returns a LocalDateTime with seconds and nanoseconds set to zero, truncating to the minute.
 */
fun LocalDateTime.truncateToMinute(): LocalDateTime =
    this.withSecond(0).withNano(0)
