/*
 * Carries an order's id, kind and status, all required. As a plain class rather than a data class,
 * it compares by reference.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.order.OrderKind
import com.ixbevex.coreentity.entity.order.OrderStatus

@JsonClass(generateAdapter = true)
class OrderStatusData(
        @Json(name = "id") val id: String,
        @Json(name = "orderKind") val orderKind: OrderKind,
        @Json(name = "status") val status: OrderStatus
)
