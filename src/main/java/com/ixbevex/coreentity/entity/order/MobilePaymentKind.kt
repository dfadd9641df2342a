/*
 * A Moshi-mapped enum of mobile payment kinds, holding a single constant read from a JSON name
 * equal to it.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class MobilePaymentKind {
    @Json(name = "APPLE_PAY")
    APPLE_PAY
}
