/*
 * Service groups, each serialized by Moshi as a JSON string identical to its name.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class ServiceGroup {
    @Json(name = "TAXI")
    TAXI,

    @Json(name = "DELIVERY")
    DELIVERY,

    @Json(name = "LOCATION_BASED_SERVICE")
    LOCATION_BASED_SERVICE
}
