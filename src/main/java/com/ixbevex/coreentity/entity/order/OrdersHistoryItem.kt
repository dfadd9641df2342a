/*
 * Pairs an Order with a requiresRating flag; both JSON keys are required and must be non-null.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrdersHistoryItem(
    @Json(name = "order")
    val order: Order,
    @Json(name = "requiresRating")
    val requiresRating: Boolean
)
