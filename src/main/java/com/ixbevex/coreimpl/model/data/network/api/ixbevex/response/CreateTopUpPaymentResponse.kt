package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.wallet.TopUpPaymentStatus

/**
 * Moshi generates CreateTopUpPaymentResponseJsonAdapter from this class; both fields are required.
 */
@JsonClass(generateAdapter = true)
data class CreateTopUpPaymentResponse(

    @Json(name = "id")
    val id: String,

    @Json(name = "paymentStatus")
    val paymentStatus: TopUpPaymentStatus
)
