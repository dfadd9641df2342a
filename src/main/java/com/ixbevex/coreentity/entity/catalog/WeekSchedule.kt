/*
 * Holds a list of Schedule entries for each day of the week, Sunday first, all seven of them
 * non-null, with JSON keys named after the short day names.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(
    generateAdapter = true
)
data class WeekSchedule(@Json(name = "sun") val sun: List<Schedule>,
    @Json(name = "mon") val mon: List<Schedule>,
    @Json(name = "tue") val tue: List<Schedule>,
    @Json(name = "wed") val wed: List<Schedule>,
    @Json(name = "thu") val thu: List<Schedule>,
    @Json(name = "fri") val fri: List<Schedule>,
    @Json(name = "sat") val sat: List<Schedule>) : Serializable
