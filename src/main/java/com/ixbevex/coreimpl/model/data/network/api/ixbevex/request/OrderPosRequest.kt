/*
 * A request body carrying one required posId string, mapped by Moshi.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPosRequest(
    @Json(name = "posId") val posId: String
)
