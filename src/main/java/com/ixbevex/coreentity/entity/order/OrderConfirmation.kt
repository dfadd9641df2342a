/*
 * Holds three optional values, a DeliveryEta, a float multiplier and an Eta, each under its own
 * JSON key; any of them may be null.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.Eta
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderConfirmation(
    @Json(name = "etaForTimeSlotsAndSuspendedOrders") val etaForTimeSlotsAndSuspendedOrders: DeliveryEta?,
    @Json(name = "etaMultiplier") val etaMultiplier: Float?,
    @Json(name = "etaForNow") val etaForNow: Eta?
)
