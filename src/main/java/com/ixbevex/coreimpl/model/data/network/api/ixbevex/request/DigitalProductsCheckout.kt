package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * totalPayment is BigDecimal to avoid floating-point rounding. Only welleLor is required.
 */
@JsonClass(generateAdapter = true)
data class DigitalProductsCheckout(
    @Json(name = "totalPayment")
    val totalPayment: BigDecimal?,
    @Json(name = "welleLor")
    val welleLor: String,
    @Json(name = "paymentContext")
    val paymentContext: String?
)
