/*
 * Model for a push payload's aps block: category and sound have defaults, while the collapse id,
 * held as conversationId, has none.
 */
package com.ixbevex.chat.domain.entity.payload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Aps(
    @Json(name = "category") val category: String = "replyable",
    @Json(name = "sound") val sound: String = "bell",
    @Json(name = "apns-collapse-id") val conversationId: String
)
