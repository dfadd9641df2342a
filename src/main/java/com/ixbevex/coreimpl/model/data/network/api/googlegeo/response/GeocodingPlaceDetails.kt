/*
 * Holds one place entry from the reply; only placeId is required, and the other fields stay null
 * when absent or null in the JSON.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GeocodingPlaceDetails(
    @param:Json(name = "id") val id: String?,
    @param:Json(name = "formatted_address") val formattedAddress: String?,
    @param:Json(name = "vicinity") val vicinity: String?,
    @param:Json(name = "name") val name: String?,
    @param:Json(name = "geometry") val geometry: Geometry?,
    @param:Json(name = "place_id") val placeId: String
) {
    /**
     * Picks formattedAddress, then vicinity, and gives an empty string when both are null, so
     * callers never get null.
     */
    val displayAddress: String
        get() = formattedAddress ?: vicinity ?: ""
}
