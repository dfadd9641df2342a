package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import moshi.Json
import moshi.JsonClass
import app.checkout.model2.ApplePayOption
import app.format.Currency2
import payment.SearchParam
import app.wallet.CheckoutType

/**
 * Field names here must stay in step with the key list and index branches of
 * SubscriptionsCheckoutRequestJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionsCheckoutRequest(
    @Json(name = "welleLor") val welleLor: String,
    @Json(name = "subscriptionId") val subscriptionId: String,
    @Json(name = "bundleId") val bundleId: String,
    @Json(name = "type") val type: CheckoutType,
    @Json(name = "availableMobilePaymentKind") val availableMobilePaymentKind: ApplePayOption?,
    @Json(name = "paymentKind") val paymentKind: SearchParam?,
    @Json(name = "mobilePaymentKind") val mobilePaymentKind: ApplePayOption?,
    @Json(name = "cardId") val cardId: String?,
    @Json(name = "useWalletBalance") val useWalletBalance: Boolean,
    @Json(name = "currency") val currency: Currency2?
)
