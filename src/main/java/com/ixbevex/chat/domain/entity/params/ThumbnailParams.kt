/*
 * Holds a thumbnail's URI, dimensions and MIME type, nested in image and video params.
 */
package com.ixbevex.chat.domain.entity.params

import android.util.Size

data class ThumbnailParams(
    val uri: String,
    val size: Size,
    val mimeType: String
)
