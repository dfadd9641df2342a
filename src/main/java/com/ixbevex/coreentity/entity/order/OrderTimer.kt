/*
 * Holds an order's timer: a required expiration value read from expirationTime, an optional
 * extension step, and a required extensibility.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
@JsonClass(generateAdapter = true)
data class OrderTimer(
        @Json(name = "expirationTime") val expirationTimeSec: Long,
        @Json(name = "extensionStep") val extensionStep: Long?,
        @Json(name = "extensibility") val extensibility: OrderTimerExtensibility
) : Serializable
