package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import moshi.Json
import moshi.JsonClass

/**
 * Request body naming a single posId, which must not be null.
 */
@JsonClass(generateAdapter = true)
data class OrderPosRequest(
    @Json(name = "posId") val posId: String
)
