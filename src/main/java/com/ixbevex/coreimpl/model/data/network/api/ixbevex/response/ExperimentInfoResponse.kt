/*
 * Holds one experiment assignment read from JSON: an experiment id, a model id and a group, all
 * required non-null strings.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperimentInfoResponse(
    @Json(name = "experimentId") val experimentId: String,
    @Json(name = "modelId") val modelId: String,
    @Json(name = "group") val group: String,
)
