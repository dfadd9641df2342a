package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * metaData here carries the search counts and may be absent; c3 is required.
 */
@JsonClass(generateAdapter = true)
data class C3SearchResponse(
    @Json(name = "c3") val c3: C3BlocksResponse,
    @Json(name = "metaData") val metaData: C3MetaData?,
)
