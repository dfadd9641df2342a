/*
 * Wraps one message text, which may be null or absent.
 */
package com.ixbevex.chat.domain.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlainTextContent(
    @Json(name = "text") val text: String?
)
