/*
 * Holds a digital product's id, name, optional description and optional media list; JSON "media"
 * maps to mediaItems, and it is Serializable.
 */
package com.ixbevex.coreentity.entity.digitalproducts

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.MediaItem
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DigitalProduct(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "media")
    val mediaItems: MutableList<MediaItem>?,
): Serializable
