package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(
    generateAdapter = true
)
/**
 * Checkout payload; only welleLor and orderKind are required, and paymentContext defaults to
 * null.
 */
data class OrderCheckout(
    @Json(name = "basketCost") val basketCost: BigDecimal?,
    @Json(name = "merchantId") val merchantId: String?,
    @Json(name = "welleLor") val welleLor: String,
    @Json(name = "orderKind") val orderKind: OrderCheckoutKind,
    @Json(name = "totalPayment") val totalPayment: BigDecimal?,
    @Json(name = "paymentContext") val paymentContext: String? = null
)
