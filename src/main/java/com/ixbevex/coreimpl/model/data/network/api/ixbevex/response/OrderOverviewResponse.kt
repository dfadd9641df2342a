/*
 * Wraps the list of order overviews that a response carries under the JSON key orders.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.orderoverview.OrderOverview

@JsonClass(generateAdapter = true)
internal class OrderOverviewResponse(@Json(name = "orders") val orders: List<OrderOverview>)
