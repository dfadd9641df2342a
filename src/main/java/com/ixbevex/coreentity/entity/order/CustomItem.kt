/*
 * Names a custom item and its media list; the Kotlin property mediaItems maps to the JSON key
 * mediaList.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CustomItem(
    @Json(name = "mediaList") val mediaItems: List<MediaItem>,
    @Json(name = "name") val name: String
) : Serializable
