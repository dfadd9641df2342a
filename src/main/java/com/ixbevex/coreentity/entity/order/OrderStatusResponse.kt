/*
 * Wraps the single required status of a JSON response; OrderStatusResponseJsonAdapter maps it.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.order.OrderStatus

@JsonClass(generateAdapter = true)
class OrderStatusResponse(
        @Json(name = "status") val status: OrderStatus
)
