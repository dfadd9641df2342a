/*
 * Whether cash payment is available and, if not, why. Each @Json name equals its constant, so
 * Moshi reads and writes exactly these strings, and a reason from JSON that is not listed here
 * will not map to any constant.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json

enum class CashAvailabilityStatus {
    @Json(name = "AVAILABLE")
    AVAILABLE,

    @Json(name = "UNAVAILABLE_DUE_CART_CAP")
    UNAVAILABLE_DUE_CART_CAP,

    @Json(name = "UNAVAILABLE_TEMPORARILY_DISABLED")
    UNAVAILABLE_TEMPORARILY_DISABLED,

    @Json(name = "UNAVAILABLE_DUE_DEBT")
    UNAVAILABLE_DUE_DEBT,

    @Json(name = "UNAVAILABLE_DUE_ORDER_TYPE")
    UNAVAILABLE_DUE_ORDER_TYPE,

    @Json(name = "UNAVAILABLE_WHEN_TAXI_ORDER_IS_STARTED")
    UNAVAILABLE_WHEN_TAXI_ORDER_IS_STARTED,

    @Json(name = "UNAVAILABLE_DUE_FAILED_PREPAYMENT")
    UNAVAILABLE_DUE_FAILED_PREPAYMENT
}
