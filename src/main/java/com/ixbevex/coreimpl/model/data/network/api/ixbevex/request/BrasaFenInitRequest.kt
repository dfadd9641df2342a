/*
 * Holds one required string, phoneNumber, which the JSON uses under the same key.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BrasaFenInitRequest(
    @Json(name = "phoneNumber")
    val phoneNumber: String
)
