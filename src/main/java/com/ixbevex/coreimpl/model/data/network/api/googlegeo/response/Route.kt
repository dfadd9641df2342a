package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One route of a Directions answer; only its encoded overview line is read.
 */
@JsonClass(generateAdapter = true)
data class Route(
    @Json(name = "overview_polyline") val overviewPolyline: Polyline
)
