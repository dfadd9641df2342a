/*
 * Serializable data class holding a delivery window as two epoch-second timestamps. Moshi fills it
 * from "maximumTime" and "minimumTime". It also derives minutes remaining at construction, and
 * converts each bound to a local date or time in a chosen zone.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class DeliveryEta(
    @Json(name = "maximumTime") val maximumTime: Long,
    @Json(name = "minimumTime") val minimumTime: Long
) : Serializable {
    /**
     * Delivery minimum time remaining in minutes
     * */
    val minutesUntilMinimum: Int = ((minimumTime * 1000 - System.currentTimeMillis()) / (1000 * 60)).toInt()

    /**
     * Delivery maximum time remaining in minutes
     * */
    val minutesUntilMaximum: Int = ((maximumTime * 1000 - System.currentTimeMillis()) / (1000 * 60)).toInt()

    /**
     * Reads minimumTime as epoch seconds and returns its calendar date in zoneId, which defaults
     * to the device zone.
     */
    fun getMinimumDate(zoneId: ZoneId = ZoneId.systemDefault()): LocalDate {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(minimumTime), zoneId).toLocalDate()
    }

    /**
     * Wall-clock time of the later bound in zoneId. The date part is dropped.
     */
    fun getMaximumLocalTime(zoneId: ZoneId = ZoneId.systemDefault()): LocalTime {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(maximumTime), zoneId).toLocalTime()
    }

    fun getMinimumLocalTime(zoneId: ZoneId = ZoneId.systemDefault()): LocalTime {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(minimumTime), zoneId).toLocalTime()
    }
}
