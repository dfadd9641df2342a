/*
 * Moshi-generated wrapper that pairs one result of a caller-chosen type with a status string.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceResponse<T>(
    @Json(name = "result") val result: T,
    @Json(name = "status") val status: String
) {
    /**
     * Only OK passes here, so ZERO_RESULTS counts as invalid, unlike the autocomplete wrapper.
     */
    val hasValidStatus: Boolean
        get() = status == "OK"

    companion object
}
