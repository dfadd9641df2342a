/*
 * Cancellation details read from JSON, with an optional freePeriodSec, state and list of decline
 * reasons; every property may be null.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.order.CancellationStatus
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Cancellation(
    @Json(name = "freePeriodSec") val freePeriodSec: Int?,
    @Json(name = "state") val state: CancellationStatus?,
    @Json(name = "availableDeclineReasons") val availableDeclineReasons: List<OrderDeclineReasonOption>?,
) : Serializable
