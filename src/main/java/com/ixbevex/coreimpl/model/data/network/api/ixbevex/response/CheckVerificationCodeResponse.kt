/*
 * Moshi-mapped verification result: an optional new-user flag and optional auth tokens read from
 * the "auth" key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckVerificationCodeResponse(
    @Json(name = "newUser")
    val newUser: Boolean?,
    @Json(name = "auth")
    val authTokens: AuthTokens?,
)
