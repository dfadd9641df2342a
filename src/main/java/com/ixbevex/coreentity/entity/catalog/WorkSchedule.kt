/*
 * Holds a nullable activeSchedule string next to two optional week schedules, one for ramadan and
 * one for regular.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(
    generateAdapter = true
)
data class WorkSchedule(@Json(name = "activeSchedule") val activeSchedule: String?,
    @Json(name = "ramadan") val ramadan: WeekSchedule?,
    @Json(name = "regular") val regular: WeekSchedule?) : Serializable
