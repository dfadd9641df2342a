/*
 * A Moshi-mapped enum marking a directions leg as heading to pickup or to dropoff.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class DirectionsLegKind {
    @Json(name = "TO_PICKUP")
    TO_PICKUP,
    @Json(name = "TO_DROPOFF")
    TO_DROPOFF
}
