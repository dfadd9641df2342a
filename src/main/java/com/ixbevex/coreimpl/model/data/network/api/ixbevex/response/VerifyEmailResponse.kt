/*
 * Carries the JSON boolean success as isSuccess, required whenever it is read.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyEmailResponse(
    @Json(name = "success")
    val isSuccess: Boolean,
)
