package com.ixbevex.coreentity.entity.order

import java.io.Serializable

/**
 * Video content of an order.
 *
 * @property videoUrl The URL of the video.
 * @property thumbnailUrl The URL of the video thumbnail.
 */
data class OrderVideo(
    val videoUrl: String,
    val thumbnailUrl: String
) : Serializable
