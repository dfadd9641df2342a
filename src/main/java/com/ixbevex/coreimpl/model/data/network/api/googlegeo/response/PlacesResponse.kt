/*
 * Holds a places reply: a required list of place entries and a required status string.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlacesResponse(
    @param:Json(name = "results")
    val results: List<GeocodingPlaceDetails>,
    @param:Json(name = "status")
    val status: String
) {
    /**
     * True only for the exact string "OK"; any other status gives false.
     */
    val isOk: Boolean
        get() = status == "OK"

    companion object
}
