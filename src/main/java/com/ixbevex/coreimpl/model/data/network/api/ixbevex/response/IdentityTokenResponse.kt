/*
 * Pairs an identity string with a token string read from JSON; both fields are required.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdentityTokenResponse(
    @Json(name = "identity") val identity: String,
    @Json(name = "token") val token: String,
)
