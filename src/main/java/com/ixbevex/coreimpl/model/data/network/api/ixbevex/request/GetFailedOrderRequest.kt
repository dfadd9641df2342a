/*
 * Carries one required orderId string; generateAdapter = true makes Moshi use
 * GetFailedOrderRequestJsonAdapter.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetFailedOrderRequest(@Json(name = "orderId") val orderId: String)
