/*
 * Models a location, a search radius in kilometres (JSON key "proximity") and an optional service
 * type for Moshi.
 */
package com.ixbevex.corestompimpl.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLocationStompMessage(
    @Json(name = "lat")
    val lat: Double,
    @Json(name = "lon")
    val lon: Double,
    @Json(name = "proximity")
    val proximityInKm :Double,
    @Json(name = "serviceType")
    val serviceType: String?
)
