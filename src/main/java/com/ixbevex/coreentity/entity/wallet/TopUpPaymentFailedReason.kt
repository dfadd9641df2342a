/*
 * Reasons a top-up payment can fail; the constants and JSON names match
 * SubscriptionPaymentFailedReason, but the two are separate types, so values are not
 * interchangeable.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json

enum class TopUpPaymentFailedReason {
    @Json(name = "TABBY_NOT_APPROVED")
    TABBY_NOT_APPROVED,

    @Json(name = "TABBY_LOW_ORDER_AMOUNT")
    TABBY_LOW_ORDER_AMOUNT,

    @Json(name = "TABBY_HIGH_ORDER_AMOUNT")
    TABBY_HIGH_ORDER_AMOUNT,

    @Json(name = "TABBY_OVERDUE_PAYMENTS")
    TABBY_OVERDUE_PAYMENTS,
}
