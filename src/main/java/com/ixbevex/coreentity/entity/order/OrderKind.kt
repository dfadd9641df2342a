/*
 * A Moshi-mapped enum of order kinds: two regular kinds, user and merchant courier orders, and a
 * taxi service.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class OrderKind {
    @Json(name = "M2ME_REGULAR")
    M2ME_REGULAR,
    @Json(name = "M2P_REGULAR")
    M2P_REGULAR,
    @Json(name = "COURIER_USER")
    COURIER_USER,
    @Json(name = "COURIER_MERCHANT")
    COURIER_MERCHANT,
    @Json(name = "SERVICE_TAXI")
    SERVICE_TAXI
}
