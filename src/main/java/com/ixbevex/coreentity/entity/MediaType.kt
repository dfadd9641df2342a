/*
 * Moshi reads and writes the lowercase JSON strings image and video for these constants.
 */
package com.ixbevex.coreentity.entity

import com.squareup.moshi.Json

enum class MediaType {
    @Json(name = "image") IMAGE,
    @Json(name = "video") VIDEO
}
