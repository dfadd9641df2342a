/*
 * Carries the wallet top-up, the wallet balance and an optional payment for checkout.
 * payLaterBannerTypes falls back to an empty list when the JSON omits it.
 */
package com.ixbevex.coreentity.entity.wallet

import app.checkout.model2.InstallmentOption

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.ixbevex.coreentity.entity.payment.PaymentPart

import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TopUpCheckoutInfo(
    @Json(name = "topUp")
    val topUp: WalletTopUp,

    @Json(name = "walletBalance")
    val walletBalance: BigDecimal,

    @Json(name = "payment")
    val payment: PaymentPart?,

    @Json(name = "payLaterBannerTypes")
    val payLaterBannerTypes: List<InstallmentOption> = emptyList()
)
