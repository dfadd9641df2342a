/*
 * A Moshi-mapped enum choosing whether cashback is taken from the total or from the basket.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class CashBackFrom {
    @Json(name = "TOTAL")
    TOTAL,
    @Json(name = "BASKET")
    BASKET
}
