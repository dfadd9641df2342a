/*
 * Pairs two required strings read from the JSON keys startTime and endTime, and is Serializable
 * for Java serialization.
 */
package com.ixbevex.coreentity.entity.catalog

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Schedule(
    @Json(name = "startTime")
    val startTime: String,
    @Json(name = "endTime")
    val endTime: String

): Serializable {
}
