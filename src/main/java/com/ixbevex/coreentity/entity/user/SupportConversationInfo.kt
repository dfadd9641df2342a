/*
 * Carries the optional id of a support conversation read from JSON.
 */
package com.ixbevex.coreentity.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportConversationInfo(
    @Json(name = "id") val id: String?
)
