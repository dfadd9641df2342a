/*
 * Holds one page of orders from the content key, a required total and an optional ordersCount.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OrderPage(

    @Json(name = "content")
    val orders: List<Order>,

    @Json(name = "total")
    val total: Int,

    @Json(name = "ordersCount")
    val allOrdersCount: Int?

)
