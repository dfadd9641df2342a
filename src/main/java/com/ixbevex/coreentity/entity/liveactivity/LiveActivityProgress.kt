/*
 * Holds current and total counts as two required integers under same-named JSON keys.
 */
package com.ixbevex.coreentity.entity.liveactivity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveActivityProgress(
    @Json(name = "current")
    val current: Int,
    @Json(name = "total")
    val total: Int
)
