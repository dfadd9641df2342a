/*
 * Carries a required hint string read from the JSON "hint" field.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchAttributesResponse(
    @Json(name = "hint")
    val hint: String
)
