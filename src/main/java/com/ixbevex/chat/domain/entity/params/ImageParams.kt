/*
 * Holds an image's URI, dimensions, MIME type and thumbnail details.
 */
package com.ixbevex.chat.domain.entity.params

import android.util.Size

data class ImageParams(
    val uri: String,
    val size: Size,
    val mimeType: String,
    val thumbnailParams: ThumbnailParams
)
