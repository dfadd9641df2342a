/*
 * Pairs a payment method with an optional card; creditCard defaults to null, so its key may be
 * absent.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.checkout.model2.PaymentMethod

@JsonClass(generateAdapter = true)
data class InboundPaymentPart(
    @Json(name = "paymentMethod") val paymentMethod: PaymentMethod,
    @Json(name = "creditCard") val creditCard: InboundCreditCardInfo? = null
)
