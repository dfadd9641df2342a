/*
 * Request body for a subscription checkout: ten properties, each bound to a JSON key of the same
 * name. welleLor, subscriptionId, type and useWalletBalance are non-null; the other six may be
 * null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.ixbevex.coreentity.entity.locale.Currency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.checkout.model2.ApplePayOption
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType

/**
 * Moshi finds the adapter for this class by the name SubscriptionsCheckoutRequestJsonAdapter, so
 * property changes must be mirrored there.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionsCheckoutRequest(
    @Json(name = "welleLor") val welleLor: String,
    @Json(name = "subscriptionId") val subscriptionId: String,
    @Json(name = "bundleId") val bundleId: String?,
    @Json(name = "type") val type: SubscriptionCheckoutType,
    @Json(name = "availableMobilePaymentKind") val availableMobilePaymentKind: ApplePayOption?,
    @Json(name = "paymentKind") val paymentKind: SubscriptionPaymentKind?,
    @Json(name = "mobilePaymentKind") val mobilePaymentKind: ApplePayOption?,
    @Json(name = "cardId") val cardId: String?,
    @Json(name = "useWalletBalance") val useWalletBalance: Boolean,
    @Json(name = "currency") val currency: Currency?
)
