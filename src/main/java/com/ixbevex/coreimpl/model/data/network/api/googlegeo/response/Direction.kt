package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the Google Directions API: the routes found, possibly none.
 */
@JsonClass(generateAdapter = true)
data class Direction(
    @Json(name = "routes") val routes: List<Route>
)
