/*
 * Holds a video's thumbnail size, its video size and its duration as a Double.
 */
package com.ixbevex.chat.domain.entity.content

import android.util.Size

/**
 * A plain class, not a data class, so equals compares references.
 */
class VideoContent(
    val thumbnailSize: Size,
    val videoSize: Size,
    val duration: Double
)
