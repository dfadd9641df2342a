/*
 * Request body that holds a phone and an authcode, serialized under the keys phone and authcode.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckVerificationCodeRequest(
    @Json(name = "phone")
    val phone: String,
    @Json(name = "authcode")
    val authcode: String,
)
