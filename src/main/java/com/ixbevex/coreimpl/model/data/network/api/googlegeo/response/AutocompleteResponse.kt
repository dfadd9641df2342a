/*
 * Moshi-generated wrapper that holds a predictions list of any element type plus the reply's
 * status string.
 */
package com.ixbevex.coreimpl.model.data.network.api.googlegeo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutocompleteResponse<T>(
    @Json(name = "predictions") val predictions: List<T>,
    @Json(name = "status") val status: String
) {
    /**
     * ZERO_RESULTS is accepted as well, so an empty predictions list still counts as success.
     */
    val hasValidStatus: Boolean
        get() = status == "OK" || status == "ZERO_RESULTS"

    companion object
}
