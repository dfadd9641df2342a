/*
 * Lists how available an order item is; each @Json name matches its constant, so Moshi reads and
 * writes exactly these strings.
 */
package com.ixbevex.coreentity.entity.delivery

import com.squareup.moshi.Json

enum class OrderItemAvailabilityKind {
    @Json(name = "AVAILABLE")
    AVAILABLE,

    @Json(name = "AVAILABLE_MAX_POS_ONLY")
    AVAILABLE_MAX_POS_ONLY,

    @Json(name = "UNAVAILABLE")
    UNAVAILABLE,

    @Json(name = "UNAVAILABLE_TEMPORARILY")
    UNAVAILABLE_TEMPORARILY,

    @Json(name = "UNAVAILABLE_BY_SCHEDULE")
    UNAVAILABLE_BY_SCHEDULE,

    @Json(name = "ERROR")
    ERROR,
}
