/*
 * Payment methods of an order; Moshi maps each to the identical JSON string.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class PaymentKind {
    @Json(name = "CASH")
    CASH,

    @Json(name = "CREDIT_CARD")
    CREDIT_CARD,

    @Json(name = "MOBILE_PAYMENT")
    MOBILE_PAYMENT,

    @Json(name = "TABBY")
    TABBY
}
