/*
 * Holds an image's preview URL and full URL, read from the JSON keys previewImage and image, both
 * non-null.
 */
package com.ixbevex.coreentity.entity.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Image(
    @Json(name = "previewImage")
    val previewUrl: String,
    @Json(name = "image")
    val url: String
)
