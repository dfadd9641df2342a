package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.payment.PaymentGateway
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentStatus
import java.math.BigDecimal

/**
 * Moshi generates CreateTopUpPaymentResponseJsonAdapter from this class; both fields are required.
 */
@JsonClass(generateAdapter = true)
data class CreateTopUpPaymentResponse(

    @Json(name = "id")
    val id: String,

    @Json(name = "paymentStatus")
    val paymentStatus: TopUpPaymentStatus,

    // Set when the card payment of the top-up needs a 3DS step; the amount and gateway come with it.
    @Json(name = "isRequired3DS")
    val isRequired3DS: Boolean = false,

    @Json(name = "amountToPay")
    val amountToPay: BigDecimal? = null,

    @Json(name = "paymentGateway")
    val paymentGateway: PaymentGateway? = null
)
