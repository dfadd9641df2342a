/*
 * Moshi-mapped availability states; the unavailable case splits into general and
 * merchant-restriction variants.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json

enum class TabbyAvailability {
    @Json(name = "AVAILABLE")
    AVAILABLE,

    @Json(name = "UNAVAILABLE")
    UNAVAILABLE,

    @Json(name = "UNAVAILABLE_MERCHANT_RESTRICTION")
    UNAVAILABLE_MERCHANT_RESTRICTION
}
