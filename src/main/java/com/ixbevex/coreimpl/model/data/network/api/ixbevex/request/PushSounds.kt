package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Push notification sound settings.
 */
@JsonClass(generateAdapter = true)
internal data class PushSounds(
    @Json(name = "defaultSound") val defaultSound: String = "default"
)
