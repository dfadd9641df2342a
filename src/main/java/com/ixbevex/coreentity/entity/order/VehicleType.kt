/*
 * Vehicle types, mapped by Moshi to identically named JSON strings.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class VehicleType {
    @Json(name = "SCOOTER")
    SCOOTER,

    @Json(name = "CAR")
    CAR,

    @Json(name = "TRUCK")
    TRUCK
}
