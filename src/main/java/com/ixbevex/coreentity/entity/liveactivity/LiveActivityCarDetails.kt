/*
 * Holds a car's number and description as required strings under same-named JSON keys for Moshi.
 */
package com.ixbevex.coreentity.entity.liveactivity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveActivityCarDetails(
    @Json(name = "carNumber")
    val carNumber: String,
    @Json(name = "description")
    val description: String
)
