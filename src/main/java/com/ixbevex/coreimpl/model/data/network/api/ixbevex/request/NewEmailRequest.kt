package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of the request that saves a new email of the user.
 */
@JsonClass(generateAdapter = true)
data class NewEmailRequest(
    @Json(name = "email") val email: String
)
