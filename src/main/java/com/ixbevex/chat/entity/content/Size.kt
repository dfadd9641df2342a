package com.ixbevex.chat.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Width and height of an image, in pixels.
 */
@JsonClass(generateAdapter = true)
data class Size(
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int
)
