/*
 * Top-level push payload that wraps a single required Aps block.
 */
package com.ixbevex.chat.domain.entity.payload

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushPayload(
    @Json(name = "aps") val aps: Aps
)
