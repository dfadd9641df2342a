package com.ixbevex.chat.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An image of a chat answer, known by its size only; the picture itself travels in a message part.
 */
@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "size") val size: Size
)
