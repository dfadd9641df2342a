/*
 * Request body holding one required phone string, sent under the key phone.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationCodeRequest(
  @Json(name = "phone") val phone: String,
)
