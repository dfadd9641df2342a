/*
 * Moshi-mapped request body pairing a required name with a required list of CustomItemMedia
 * entries.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomItemRequest(
    @Json(name = "name") val name: String,
    @Json(name = "mediaList") val mediaList: List<CustomItemMedia>
)
