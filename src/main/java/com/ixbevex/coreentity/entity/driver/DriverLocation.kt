/*
 * Holds a latitude and longitude pair plus an optional heading that the JSON carries under
 * "orientation".
 */
package com.ixbevex.coreentity.entity.driver

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DriverLocation(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double,
    @Json(name = "orientation") val heading: Int?,
) : Serializable
