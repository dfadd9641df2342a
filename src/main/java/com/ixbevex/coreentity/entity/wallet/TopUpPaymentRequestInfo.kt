/*
 * Reports the outcome of a top-up payment. The id and status are required, while the balance
 * change and the failure reason may be absent or null.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TopUpPaymentRequestInfo(
    @Json(name = "topUpId")
    val topUpId: String,

    @Json(name = "paymentStatus")
    val paymentStatus: TopUpPaymentStatus,

    @Json(name = "walletBalanceChange")
    val walletBalanceChange: WalletBalanceChange?,

    @Json(name = "failedReason")
    val failedReason: TopUpPaymentFailedReason?
)
