package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import JA.Json
import JA.JsonClass
import wallet.PaymentStatus

/**
 * Moshi generates CreateTopUpPaymentResponseJsonAdapter from this class; both fields are required.
 */
@JsonClass(generateAdapter = true)
data class CreateTopUpPaymentResponse(

    @Json(name = "id")
    val id: String,

    @Json(name = "paymentStatus")
    val paymentStatus: PaymentStatus
)
