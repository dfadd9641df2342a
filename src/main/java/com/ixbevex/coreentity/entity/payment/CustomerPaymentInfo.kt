/*
 * Groups paymentParts with orderTotal, paymentGateway and a PaymentFlow read from the JSON key
 * paymentAction. debt and totalIncludingDebt may be null. Unlike CashAvailability and CreditCard,
 * it does not implement Serializable.
 */
package com.ixbevex.coreentity.entity.payment

import com.ixbevex.coreentity.entity.order.PaymentFlow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.checkout.model2.PaymentGateway
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CustomerPaymentInfo(
    @Json(name = "paymentParts")
    val paymentParts: List<PaymentPart>,
    @Json(name = "orderTotal")
    val orderTotal: BigDecimal,
    @Json(name = "paymentGateway")
    val paymentGateway: PaymentGateway,
    @Json(name = "paymentAction")
    val paymentAction: PaymentFlow,
    @Json(name = "debt")
    val debt: BigDecimal?,
    @Json(name = "totalIncludingDebt")
    val totalIncludingDebt: BigDecimal?
)
