/*
 * A Moshi-mapped enum for how a discount is given: a percentage, a discount value, a fixed value
 * or free.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class DiscontInfoType {
    @Json(name = "PERCENTAGE")
    PERCENTAGE,
    @Json(name = "DISCOUNT_VALUE")
    DISCOUNT_VALUE,
    @Json(name = "FIXED_VALUE")
    FIXED_VALUE,
    @Json(name = "FREE")
    FREE
}
