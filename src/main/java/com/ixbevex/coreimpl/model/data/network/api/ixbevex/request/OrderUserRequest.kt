package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A user as an order place: only the user's id goes to the server, under "id".
 */
@JsonClass(generateAdapter = true)
data class OrderUserRequest(
    @Json(name = "id") val id: String
)
