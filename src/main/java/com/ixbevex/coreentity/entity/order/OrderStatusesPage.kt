/*
 * A page of order statuses: the JSON key content fills orders, and total is a required Int.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderStatusesPage(
        @Json(name = "content") val orders: List<OrderStatusData>,
        @Json(name = "total") val total: Int
)
