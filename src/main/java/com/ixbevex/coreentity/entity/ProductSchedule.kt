/*
 * Holds one schedule entry: start and end times as strings, a type and a weekday number. All four
 * are required, and each maps to a JSON key of the same name.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProductSchedule(
    @Json(name = "startTime")
    val startTime: String,
    @Json(name = "endTime")
    val endTime: String,
    @Json(name = "type")
    val type: media.ScheduleType,
    @Json(name = "weekday")
    val weekday: Int
) : Serializable
