/*
 * Serializable value for one slot on a date, with its start and end times and an availability
 * flag.
 */
package app.availability

import java.io.Serializable
import java.time.LocalDate
import java.time.LocalTime

data class TimeSlot(
    val id: String,
    val date: LocalDate,
    val startTime: LocalTime,
    val endTime: LocalTime,
    val isAvailable: Boolean
) : Serializable
