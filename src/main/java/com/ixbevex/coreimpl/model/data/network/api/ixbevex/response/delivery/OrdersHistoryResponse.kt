/*
 * Wraps the order history list under the JSON key "content", which must be present and non-null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response.delivery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.ixbevex.coreentity.entity.order.OrdersHistoryItem

@JsonClass(generateAdapter = true)
data class OrdersHistoryResponse(
    @Json(name = "content")
    val content : List<OrdersHistoryItem>
)
