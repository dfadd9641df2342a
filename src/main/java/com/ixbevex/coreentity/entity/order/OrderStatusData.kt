package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.order5.OrderKind2
import app.order5.OrderStatus2

/**
 * Status entry for a single order. All three fields are required and non-null.
 */
@JsonClass(generateAdapter = true)
class OrderStatusData(
        @Json(name = "id") val id: String,
        @Json(name = "orderKind") val orderKind: OrderKind2,
        @Json(name = "status") val status: OrderStatus2
)
