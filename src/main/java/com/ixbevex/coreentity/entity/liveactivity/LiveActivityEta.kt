/*
 * Holds an optional arrival time as a Long and its optional formatted text.
 */
package com.ixbevex.coreentity.entity.liveactivity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveActivityEta(
    @Json(name = "time")
    val time: Long?,
    @Json(name = "formattedTime")
    val formattedTime: String?
)
