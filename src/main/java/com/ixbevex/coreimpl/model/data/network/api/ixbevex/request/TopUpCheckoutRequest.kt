package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import moshi.Json
import moshi.JsonClass
import app.checkout.model2.PaymentOption

/**
 * paymentKind and cardId are optional; welleLor and topUpId must always be present.
 */
@JsonClass(generateAdapter = true)
data class TopUpCheckoutRequest(
    @Json(name = "welleLor") val welleLor: String,
    @Json(name = "topUpId") val topUpId: String,
    @Json(name = "paymentKind") val paymentKind: PaymentOption?,
    @Json(name = "cardId") val cardId: String?
)
