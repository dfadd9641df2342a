package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "geometry" of a geocoded place: its required location.
 */
@JsonClass(generateAdapter = true)
data class Geometry(
    @param:Json(name = "location") val location: LegacyGoogleLocation
)
