/*
 * Request body holding welleLor, a product and merchant id and the list of payment parts. Moshi
 * writes each property under its @Json key, and none may be null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.ixbevex.coreentity.entity.payment.InboundPaymentPart
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateTeldaNorRequest(
    @Json(name = "welleLor") val welleLor: String,
    @Json(name = "productId") val productId: String,
    @Json(name = "merchantId") val merchantId: String,
    @Json(name = "paymentParts") val paymentParts: List<InboundPaymentPart>,
)
