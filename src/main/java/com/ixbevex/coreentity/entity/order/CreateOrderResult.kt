/*
 * Pairs a created order with its ordinal; both are required when read from JSON.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderResult(
    @Json(name = "order") val order: Order,
    @Json(name = "ordinal") val ordinal: Int
)
