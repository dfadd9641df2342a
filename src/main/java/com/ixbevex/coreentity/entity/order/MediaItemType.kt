/*
 * A Moshi-mapped enum whose JSON names, unlike the other enums here, are lowercase: image and
 * video.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class MediaItemType {
    @Json(name = "image")
    IMAGE,
    @Json(name = "video")
    VIDEO
}
