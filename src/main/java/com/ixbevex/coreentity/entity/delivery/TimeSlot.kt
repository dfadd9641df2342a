/*
 * Holds one slot: an id, a date, start and end times, and whether it is available.
 */
package com.ixbevex.coreentity.entity.delivery

import java.time.LocalDate
import java.time.LocalTime

data class TimeSlot(
    val id: String,
    val date: LocalDate,
    val startTime: LocalTime,
    val endTime: LocalTime,
    val isAvailable: Boolean
)
