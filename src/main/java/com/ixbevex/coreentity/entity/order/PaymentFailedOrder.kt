package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.order5.ErrorMessage

/**
 * failedReason may be absent or null; order is required.
 */
@JsonClass(generateAdapter = true)
data class PaymentFailedOrder(
    @Json(name = "failedReason") val failedReason: ErrorMessage?,
    @Json(name = "order") val order: Order
)
