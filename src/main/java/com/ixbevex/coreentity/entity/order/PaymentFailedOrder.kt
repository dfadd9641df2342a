/*
 * Pairs a required Order with an optional PaymentFailedReason read from the failedReason key.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class PaymentFailedOrder(
    @Json(name = "failedReason") val failedReason: PaymentFailedReason?,
    @Json(name = "order") val order: Order
)
