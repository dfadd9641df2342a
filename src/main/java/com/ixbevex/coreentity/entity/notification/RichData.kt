package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields may be absent or null in the payload and still parse.
 */
@JsonClass(generateAdapter = true)
data class RichData(
    @Json(name = "body") val body: String?,
    @Json(name = "image") val image: Image?
)
