package com.ixbevex.coreentity.entity.geo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A point of an order's route. Unlike Location, the longitude's JSON key is "lng", not "lon".
 */
@JsonClass(generateAdapter = true)
data class OrderLocation(
    @Json(name = "lat")
    val lat: Double,
    @Json(name = "lng")
    val lng: Double
) : Serializable
