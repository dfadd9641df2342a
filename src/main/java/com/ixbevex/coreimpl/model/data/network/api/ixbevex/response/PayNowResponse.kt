/*
 * Holds the list of pay-now order information that a response carries under the JSON key orders.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo

@JsonClass(generateAdapter = true)
class PayNowResponse(
    @Json(name = "orders") val orders: List<PayNowOrderInfo>
)
