/*
 * Payment failure reasons; Moshi maps each constant to and from a JSON name identical to its own.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class PaymentFailedReason {
    @Json(name = "TABBY_NOT_APPROVED")
    TABBY_NOT_APPROVED,

    @Json(name = "TABBY_LOW_ORDER_AMOUNT")
    TABBY_LOW_ORDER_AMOUNT,

    @Json(name = "TABBY_HIGH_ORDER_AMOUNT")
    TABBY_HIGH_ORDER_AMOUNT,

    @Json(name = "TABBY_OVERDUE_PAYMENTS")
    TABBY_OVERDUE_PAYMENTS
}
