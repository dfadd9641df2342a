/*
 * Holds two optional counts, of orders and of hours left before redeeming, each defaulting to null
 * when the JSON omits it.
 */
package com.ixbevex.coreentity.entity.loyalty

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ConversionUnavailabilityAttributes(
    @Json(name = "remainingOrdersCountToRedeem") val remainingOrdersCountToRedeem: Int? = null,
    @Json(name = "remainingHoursToRedeem") val remainingHoursToRedeem: Int? = null
)
