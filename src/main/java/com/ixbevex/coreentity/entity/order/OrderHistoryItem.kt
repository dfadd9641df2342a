/*
 * One entry of an order's history: a required status read from the JSON key "type", plus optional
 * dates, a future flag, an image URL and a reason that stays mutable.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.order.OrderStatus
import java.io.Serializable
import java.time.Instant

@JsonClass(generateAdapter = true)
data class OrderHistoryItem(
    @Json(name = "date")
    val date: Instant?,
    @Json(name = "estimatedDate")
    val estimatedDate: Instant?,
    @Json(name = "future")
    val isFuture: Boolean?,
    @Json(name = "imageUrl")
    val imageUrl: String?,
    @Json(name = "reason")
    var reason: String?,
    @Json(name = "type")
    val status: OrderStatus,
) : Serializable
