/*
 * Carries one required string, serialized under the JSON key otp.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BrasaFenConfirmRequest(
    @Json(name = "otp")
    val otp: String
)
