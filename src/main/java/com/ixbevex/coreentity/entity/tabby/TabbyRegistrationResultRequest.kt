/*
 * Holds the result of a Tabby registration for sending as JSON: a required session id and
 * TransferResult status, and an optional token.
 */
package com.ixbevex.coreentity.entity.tabby

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transfer.result.TransferResult

@JsonClass(generateAdapter = true)
data class TabbyRegistrationResultRequest(
    @Json(name = "sessionId")
    val sessionId: String,
    @Json(name = "status")
    val status: TransferResult,
    @Json(name = "token")
    val token: String?,
)
