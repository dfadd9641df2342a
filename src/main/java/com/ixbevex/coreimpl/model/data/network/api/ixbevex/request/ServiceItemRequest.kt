/*
 * Data class wrapping one required string, serviceId, sent under the JSON key serviceId.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceItemRequest(
    @Json(name = "serviceId")
    val serviceId: String
)
