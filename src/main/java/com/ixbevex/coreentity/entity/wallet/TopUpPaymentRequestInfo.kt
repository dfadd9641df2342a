package com.ixbevex.coreentity.entity.wallet

import moshi.Json
import moshi.JsonClass

import walletmodel.FailedReason
import walletmodel.PaymentStatus

/**
 * topUpId and paymentStatus are required; walletBalanceChange and failedReason may be null or
 * absent.
 */
@JsonClass(generateAdapter = true)
data class TopUpPaymentRequestInfo(
    @Json(name = "topUpId")
    val topUpId: String,

    @Json(name = "paymentStatus")
    val paymentStatus: PaymentStatus,

    @Json(name = "walletBalanceChange")
    val walletBalanceChange: WalletBalanceChange?,

    @Json(name = "failedReason")
    val failedReason: FailedReason?
)
