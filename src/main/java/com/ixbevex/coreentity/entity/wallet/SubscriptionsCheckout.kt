/*
 * Holds what a subscription checkout shows, as Moshi reads it: a name, a terms URL, nested bundle
 * and receipt objects, payment parts, BigDecimal amounts and a chargeDate kept as a Long.
 */
package com.ixbevex.coreentity.entity.wallet

import app.checkout.model2.InstallmentOption
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * generateAdapter = true makes Moshi use SubscriptionsCheckoutJsonAdapter, which requires every
 * property to be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionsCheckout(
    @Json(name = "subscriptionName") val subscriptionName: String,
    @Json(name = "termsAndConditionsUrl") val termsAndConditionsUrl: String,
    @Json(name = "bundleInfo") val bundleInfo: SubscriptionsCheckoutBundleInfo,
    @Json(name = "receipt") val receipt: SubscriptionsCheckoutReceipt,
    @Json(name = "paymentParts") val paymentParts: List<PaymentPart>,
    @Json(name = "walletBalance") val walletBalance: BigDecimal,
    @Json(name = "vatPercent") val vatPercent: BigDecimal,
    @Json(name = "payLaterBannerTypes") val payLaterBannerTypes: List<InstallmentOption>,
    @Json(name = "chargeDate") val chargeDate: Long,
)
