/*
 * Holds one required orderId; Moshi pairs it with GetOrderRequestJsonAdapter because
 * generateAdapter is true.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetOrderRequest(@Json(name = "orderId") val orderId: String)
