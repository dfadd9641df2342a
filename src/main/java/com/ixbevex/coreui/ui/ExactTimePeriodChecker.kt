/*
 * Computes an allowed delivery window once, at construction, from the current local time plus
 * start and end offsets in seconds. Both bounds are rounded up to a five-minute mark. An optional
 * epoch-second limit pushes the start later when it lies past the computed start. Callers then
 * check whether the window is non-empty and whether a chosen time falls inside it.
 */
package com.ixbevex.coreui.ui

import com.ixbevex.coreui.utils.extensions.withZeroSecond
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class ExactTimePeriodChecker(
    suspendedDeliveryStartTimeoutSeconds: Long,
    suspendedDeliveryEndTimeoutSeconds: Long,
    orderCreationUnavailableUntil: Long?
) {

    val startPeriod: LocalDateTime
    val endPeriod: LocalDateTime

    init {
        val now = LocalDateTime.now()
        val startDateTime = round(now.plusSeconds(suspendedDeliveryStartTimeoutSeconds))
        val endDateTime = round(now.plusSeconds(suspendedDeliveryEndTimeoutSeconds))

        // The epoch seconds are read in the system default zone and rounded like the other bounds.
        val currentAvailableDateTime = orderCreationUnavailableUntil?.let {
            LocalDateTime.ofInstant(
                Instant.ofEpochSecond(it),
                ZoneId.systemDefault()
            )
        }?.let { round(it) }

        // Example: at 10:02:30 with a start offset of 600 s, the start is 10:15:00; a limit of
        // 10:40:00 is later, so startPeriod becomes 10:40:00.
        startPeriod = when {
            currentAvailableDateTime == null -> startDateTime
            currentAvailableDateTime > startDateTime -> currentAvailableDateTime
            else -> startDateTime
        }

        endPeriod = endDateTime
    }

    /**
     * True whenever a limit was given, even one earlier than the computed start that left
     * startPeriod unchanged.
     */
    val isHighDemand: Boolean = orderCreationUnavailableUntil != null

    fun isCorrectPeriod(): Boolean {
        return startPeriod < endPeriod
    }

    fun isDateTimeSuitable(dateTime: LocalDateTime): Boolean {
        // Both bounds are inclusive, so a time equal to either bound counts as suitable.
        return dateTime <= endPeriod && dateTime >= startPeriod
    }

    /**
     * Rounds up, never down: 10:07:42 and 10:05:42 become 10:10:00; only an exact mark such as
     * 10:05:00 stays.
     */
    private fun round(time: LocalDateTime): LocalDateTime {
        val remainder = time.minute % 5
        return when {
            remainder == 0 && time.second == 0 && time.nano == 0 -> time
            else -> time.plusMinutes(5L - remainder).withZeroSecond()
        }
    }
}
