/*
 * Holds recommended product ids and experiment info; both are nullable, so a response can lack
 * recommendations, experiment data or both.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataResponse(
    @Json(name = "recommendedProductIds") val recommendedProductIds: List<String>?,
    @Json(name = "experimentInfo") val experimentInfo: ExperimentInfoResponse?,
)
