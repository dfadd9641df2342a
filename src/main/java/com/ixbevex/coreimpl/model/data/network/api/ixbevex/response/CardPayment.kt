/*
 * Moshi-mapped response holding a payment task status, which is required, and an optional error
 * text.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.state2.TaskStatus

@JsonClass(generateAdapter = true)
data class CardPayment(
    @Json(name = "status")
    val status: TaskStatus,
    @Json(name = "error")
    val error: String?,
)
