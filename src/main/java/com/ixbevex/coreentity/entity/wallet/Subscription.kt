/*
 * Holds one wallet subscription as parsed by Moshi's generated adapter: identity and display
 * fields, its bundles and upgrade plans, a details block, and the payment and limit states. The
 * isActive flag is worked out once, at construction, from paymentStatus alone. Because the class
 * is Serializable, every nested object and list element it holds must also be serializable for
 * Java serialization to succeed.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Subscription(
    @Json(name = "id") val id: String,
    @Json(name = "preselectedBundleId") val preselectedBundleId: String?,
    @Json(name = "name") val name: String,
    @Json(name = "termsAndConditionsLink") val termsAndConditionsLink: String,
    @Json(name = "cardColor") val cardColor: String,
    @Json(name = "upgradePlans") val upgradePlans: List<UpgradePlan> = emptyList(),
    @Json(name = "details") val details: SubscriptionDetails,
    @Json(name = "paymentStatus") val paymentStatus: PaymentStatus,
    @Json(name = "limitState") val limitState: LimitState,
    @Json(name = "activeSubscriptionInfo") val activeSubscriptionInfo: ActiveSubscriptionInfo?,
    @Json(name = "bundles") val bundles: List<SubscriptionBundle>
) : Serializable {
    /**
     * Every payment status except NOT_PAID and MANUAL_PROLONGATION_NEEDED
     * counts as an active subscription.
     */
    val isActive = when (paymentStatus) {
        PaymentStatus.NOT_PAID, PaymentStatus.MANUAL_PROLONGATION_NEEDED -> false
        // The when has no else branch, so adding a PaymentStatus constant stops this from
        // compiling until the new status is put on one side or the other.
        PaymentStatus.PAID,
        PaymentStatus.PROLONGATION_CANCELLED,
        PaymentStatus.AUTO_PROLONGATION_FAILED,
        PaymentStatus.PROLONGATION_UNAVAILABLE -> true
    }

    /**
     * Each JSON name equals its constant name. A status string not listed here makes Moshi's enum
     * adapter fail the whole parse.
     */
    enum class PaymentStatus {
        @Json(name = "NOT_PAID") NOT_PAID,
        @Json(name = "PAID") PAID,
        @Json(name = "PROLONGATION_CANCELLED") PROLONGATION_CANCELLED,
        @Json(name = "MANUAL_PROLONGATION_NEEDED") MANUAL_PROLONGATION_NEEDED,
        @Json(name = "AUTO_PROLONGATION_FAILED") AUTO_PROLONGATION_FAILED,
        @Json(name = "PROLONGATION_UNAVAILABLE") PROLONGATION_UNAVAILABLE
    }

    /**
     * Kept unchanged in limitState; nothing in this class derives a value from it.
     */
    enum class LimitState {
        @Json(name = "IN_LIMIT") IN_LIMIT,
        @Json(name = "LIMIT_EXCEEDED") LIMIT_EXCEEDED,
        @Json(name = "LIMIT_EXCEEDED_EXTENSION_POSSIBLE") LIMIT_EXCEEDED_EXTENSION_POSSIBLE,
        @Json(name = "LIMIT_EXCEEDED_FREE_EXTENSION_POSSIBLE") LIMIT_EXCEEDED_FREE_EXTENSION_POSSIBLE,
        @Json(name = "NOT_APPLICABLE") NOT_APPLICABLE
    }
}
