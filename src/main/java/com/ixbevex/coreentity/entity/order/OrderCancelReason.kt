/*
 * A Moshi-mapped enum of who or what cancelled an order; NOT_CANCELLED names the uncancelled case
 * as a value instead of leaving it to null.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class OrderCancelReason {
    @Json(name = "NOT_CANCELLED")
    NOT_CANCELLED,
    @Json(name = "OWNER")
    OWNER,
    @Json(name = "PEER")
    PEER,
    @Json(name = "SUPPORT")
    SUPPORT,
    @Json(name = "SYSTEM")
    SYSTEM,
    @Json(name = "DRIVER")
    DRIVER,
    @Json(name = "MERCHANT")
    MERCHANT,
    @Json(name = "CASHIER")
    CASHIER
}
