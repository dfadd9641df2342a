/*
 * Holds an image's thumbnail size and its full image size as Android Size values.
 */
package com.ixbevex.chat.domain.entity.content

import android.util.Size

data class ImageContent(
    val thumbnailSize: Size,
    val imageSize: Size
)
