/*
 * Describes a subscription payment outcome: the subscription and bundle ids, the payment status,
 * the operation type and an optional failure reason, with Moshi generating the adapter.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
data class SubscriptionPaymentStatusInfo(
    @param:Json(name = "subscriptionId")
    val subscriptionId: String,

    @param:Json(name = "bundleId")
    val bundleId: String,

    @param:Json(name = "paymentStatus")
    val paymentStatus: SubscriptionPaymentStatus,

    @param:Json(name = "operationType")
    val operationType: SubscriptionCheckoutType,

    @param:Json(name = "failedReason")
    val failedReason: SubscriptionPaymentFailedReason?,
)
