package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * paymentKind and cardId are optional; welleLor and topUpId must always be present.
 */
@JsonClass(generateAdapter = true)
data class TopUpCheckoutRequest(
    @Json(name = "welleLor") val welleLor: String,
    @Json(name = "topUpId") val topUpId: String,
    @Json(name = "paymentKind") val paymentKind: TopUpPaymentKind?,
    @Json(name = "cardId") val cardId: String?
)
