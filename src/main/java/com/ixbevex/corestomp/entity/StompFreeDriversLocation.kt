/*
 * Moshi model pairing an optional Long eta with a required list of driver locations.
 */
package com.ixbevex.corestomp.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StompFreeDriversLocation(
    @Json(name = "eta") val eta: Long?,
    @Json(name = "driverLocations") val driverLocations: List<StompDriverLocation>
)
