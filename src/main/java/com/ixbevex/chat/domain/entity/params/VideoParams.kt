/*
 * Holds a video's URI, dimensions, duration, MIME type and thumbnail details.
 */
package com.ixbevex.chat.domain.entity.params

import android.util.Size

data class VideoParams(
    val uri: String,
    val size: Size,
    val duration: Double,
    val mimeType: String,
    val thumbnailParams: ThumbnailParams
)
