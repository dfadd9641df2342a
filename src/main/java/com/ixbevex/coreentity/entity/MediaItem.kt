/*
 * Media entry read from JSON whose displayUrl chooses what to show: the url itself for images, or
 * the thumbnail for videos, which may be null.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import media.MediaType

@JsonClass(generateAdapter = true)
data class MediaItem(
    @Json(name = "thumbnail") val thumbnail: String?,
    @Json(name = "url") val url: String,
    @Json(name = "type") val type: MediaType
    ) : Serializable {

    val displayUrl: String?
        get() = when (type) {
            MediaType.IMAGE -> url
            MediaType.VIDEO -> thumbnail
        }
}
