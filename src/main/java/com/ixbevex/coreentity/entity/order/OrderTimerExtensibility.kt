/*
 * A Moshi-mapped enum for whether an order timer can still be extended, has reached its maximum,
 * or cannot be extended.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class OrderTimerExtensibility {
    @Json(name = "AVAILABLE")
    AVAILABLE,
    @Json(name = "MAX_EXTENDED")
    MAX_EXTENDED,
    @Json(name = "NOT_AVAILABLE")
    NOT_AVAILABLE
}
