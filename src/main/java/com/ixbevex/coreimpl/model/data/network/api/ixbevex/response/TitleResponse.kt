/*
 * Wraps an optional "text" string; a missing or null key leaves text null.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TitleResponse(
    @Json(name = "text")
    val text: String?
)
