/*
 * Holds the Long from the JSON key serverTime. Because this is a plain class, two instances with
 * equal times are not equal.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ServerTimeResponse(
    @Json(name = "serverTime") val epochTimestampSec: Long,
)
