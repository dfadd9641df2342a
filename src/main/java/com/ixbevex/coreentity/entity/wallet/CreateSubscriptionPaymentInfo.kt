/*
 * Pairs a payment request identifier with its PaymentStatus; both are required and are decoded by
 * CreateSubscriptionPaymentInfoJsonAdapter.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.order.PaymentStatus

@JsonClass(generateAdapter = true)
data class CreateSubscriptionPaymentInfo(@Json(name = "paymentRequestId") val paymentRequestId: String,
                                         @Json(name = "paymentStatus") val paymentStatus: PaymentStatus) {
}
