/*
 * Groups a state title and text with optional progress and an optional LiveActivityCourier stored
 * under the JSON key rating.
 */
package com.ixbevex.coreentity.entity.liveactivity

import com.squareup.moshi.Json
import notification.LiveActivityCourier

data class LiveActivityStatus(
    @Json(name = "stateTitle")
    val stateTitle: String,
    @Json(name = "progress")
    val progress: LiveActivityProgress?,
    @Json(name = "rating")
    val rating: LiveActivityCourier?,
    @Json(name = "text")
    val text: String,
)
