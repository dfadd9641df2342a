package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal
import app.checkout.model2.PaymentGateway

/**
 * amount is the only nullable field; all others are required when parsing.
 */
@JsonClass(generateAdapter = true)
data class PaymentPreauthorization(
    // payment amount
    @Json(name = "amount") val amount: BigDecimal?,
    // indicate if authorization step completed or not
    @Json(name = "complete") val complete: Boolean,
    // indicate if payment authorization is required or not
    @Json(name = "required") val isRequired: Boolean,
    // payment gateway
    @Json(name = "paymentGateway") val paymentGateway: PaymentGateway,
    // indicate if 3ds is required or not
    @Json(name = "required3ds") val isRequired3DS: Boolean
) : Serializable
