/*
 * Moshi model of a driver position: latitude and longitude as Doubles and an integer heading.
 */
package com.ixbevex.corestomp.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StompDriverLocation(
    @Json(name = "lat") val lat: Double,
    @Json(name = "lon") val lon: Double,
    @Json(name = "heading") val heading: Int,
)
