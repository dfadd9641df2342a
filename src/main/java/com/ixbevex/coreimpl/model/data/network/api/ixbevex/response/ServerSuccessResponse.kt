/*
 * Holds the server's boolean flag, read from the JSON key result into the property success.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServerSuccessResponse(
    @Json(name = "result") val success: Boolean,
)
