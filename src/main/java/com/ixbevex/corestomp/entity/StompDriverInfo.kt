/*
 * Sealed family of driver-info payloads: either a wrapped driver location, or a count of invited
 * drivers with a lookup distance, the latter read from JSON through a Moshi adapter.
 */
package com.ixbevex.corestomp.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class StompDriverInfo {

    @Suppress("unused")
    data class DriverLocation(val location: StompDriverLocation): StompDriverInfo()

    @Suppress("unused")
    @JsonClass(generateAdapter = true)
    data class InvitedDrivers(
        @Json(name = "invitedDriversCount") val driversCount: Int,
        @Json(name = "lookupDistanceMeters") val lookupDistance: Int
    ): StompDriverInfo() {
        override fun toString(): String {
            return "InvitedDrivers(driversCount=$driversCount, lookupDistance=$lookupDistance)"
        }
    }
}
