/*
 * Wraps one optional CustomerOrderDeclineReason, mapped to the JSON key orderDeclineReason.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderCancellationInfo(
    @Json(name = "orderDeclineReason") val orderDeclineReason: CustomerOrderDeclineReason?
)
