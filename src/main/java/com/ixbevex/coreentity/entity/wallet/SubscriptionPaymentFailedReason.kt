/*
 * Reasons a subscription payment can fail, all tied to TABBY, each matched by Moshi to the JSON
 * string in its annotation.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json

enum class SubscriptionPaymentFailedReason {
    @Json(name = "TABBY_NOT_APPROVED")
    TABBY_NOT_APPROVED,

    @Json(name = "TABBY_LOW_ORDER_AMOUNT")
    TABBY_LOW_ORDER_AMOUNT,

    @Json(name = "TABBY_HIGH_ORDER_AMOUNT")
    TABBY_HIGH_ORDER_AMOUNT,

    @Json(name = "TABBY_OVERDUE_PAYMENTS")
    TABBY_OVERDUE_PAYMENTS,
}
