package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A point as the legacy Google geocoding answers it, both coordinates required.
 */
@JsonClass(generateAdapter = true)
data class LegacyGoogleLocation(
    @param:Json(name = "lat") val lat: Double,
    @param:Json(name = "lng") val lng: Double
)
