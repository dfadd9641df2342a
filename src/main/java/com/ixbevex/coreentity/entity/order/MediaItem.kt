/*
 * Describes one media entry with a required type and URL and an optional thumbnail, mapped from
 * JSON and Serializable.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import com.ixbevex.coreentity.entity.MediaType

@JsonClass(generateAdapter = true)
data class MediaItem(
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "type") val type: MediaType,
    @Json(name = "url") val url: String
) : Serializable
