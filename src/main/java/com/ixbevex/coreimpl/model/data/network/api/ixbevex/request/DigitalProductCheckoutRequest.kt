/*
 * Moshi-mapped checkout request whose digitalProductId travels under the JSON key productId.
 * welleLor, merchantId and paymentParts are required and currency may be null.
 * availableMobilePaymentKind defaults to null when it is left out of the constructor or the JSON.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.checkout.model2.ApplePayOption
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.payment.InboundPaymentPart

@JsonClass(generateAdapter = true)
data class DigitalProductCheckoutRequest(
    @Json(name = "welleLor")
    val welleLor: String,
    @Json(name = "productId")
    val digitalProductId: String,
    @Json(name = "merchantId")
    val merchantId: String,
    @Json(name = "paymentParts")
    val paymentParts: List<InboundPaymentPart>,
    @Json(name = "currency")
    val currency: Currency?,
    @Json(name = "availableMobilePaymentKind")
    val availableMobilePaymentKind: ApplePayOption? = null
)
