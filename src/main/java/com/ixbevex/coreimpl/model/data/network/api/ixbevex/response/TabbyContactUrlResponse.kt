package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Tabby page the user is sent to, under the one required key "url".
 */
@JsonClass(generateAdapter = true)
data class TabbyContactUrlResponse(
    @Json(name = "url") val url: String
)
