/*
 * Order payment flows, serialized by Moshi under names matching each constant.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class PaymentFlow {
    @Json(name = "PAY_NOW")
    PAY_NOW,

    @Json(name = "PRE_PAYMENT")
    PRE_PAYMENT,

    @Json(name = "POST_PAYMENT")
    POST_PAYMENT
}
