/*
 * Pairs an optional title with optional search attributes; either stays null when the JSON lacks
 * it.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScreenAttributesResponse(
    @Json(name = "title")
    val title: TitleResponse?,
    @Json(name = "searchAttributes")
    val searchAttributes: SearchAttributesResponse?
)
