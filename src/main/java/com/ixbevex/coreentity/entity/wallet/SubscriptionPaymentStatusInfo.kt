package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.wallet.CheckoutType
import app.wallet.FailedReason
import wallet.PaymentStatus

/**
 * Only failedReason may be null; the other four keys are required and must not be null.
 */
@JsonClass(generateAdapter = true)
data class SubscriptionPaymentStatusInfo(
    @param:Json(name = "subscriptionId")
    val subscriptionId: String,

    @param:Json(name = "bundleId")
    val bundleId: String,

    @param:Json(name = "paymentStatus")
    val paymentStatus: PaymentStatus,

    @param:Json(name = "operationType")
    val operationType: CheckoutType,

    @param:Json(name = "failedReason")
    val failedReason: FailedReason?,
)
