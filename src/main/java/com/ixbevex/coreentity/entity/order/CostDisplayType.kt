/*
 * A Moshi-mapped enum for how a cost is shown: REGULAR, TBD or ESTIMATION.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class CostDisplayType {
    @Json(name = "REGULAR")
    REGULAR,
    @Json(name = "TBD")
    TBD,
    @Json(name = "ESTIMATION")
    ESTIMATION
}
