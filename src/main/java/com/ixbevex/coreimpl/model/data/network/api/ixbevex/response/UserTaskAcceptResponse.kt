/*
 * Carries the JSON boolean result as isSuccess, required whenever it is read.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTaskAcceptResponse(
    @Json(name = "result")
    val isSuccess: Boolean,
)
