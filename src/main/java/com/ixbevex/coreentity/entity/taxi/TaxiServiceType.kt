/*
 * Holds one taxi service type as read from JSON, with its fees and rates as nullable BigDecimal
 * values. The JSON key timeBasedRatePerMinute is stored in ratePerHour, and carNumberOfSeats is
 * stored as text in seats.
 */
package com.ixbevex.coreentity.entity.taxi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TaxiServiceType(
    @Json(name = "id") val id:String,
    @Json(name = "name") val name:String,
    @Json(name ="imageUrl") val imageUrl: String?,
    @Json(name ="minimalDeliveryFee") val minimalDeliveryFee:BigDecimal?,
    @Json(name ="fixedFee") val fixedFee: BigDecimal?,
    @Json(name ="carNumberOfSeats") val seats: String?,
    @Json(name ="distanceBasedRatePerKm") val ratePerKm: BigDecimal?,
    @Json(name ="timeBasedRatePerMinute") val ratePerHour:BigDecimal?): Serializable
