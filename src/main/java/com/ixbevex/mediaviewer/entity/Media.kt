package com.ixbevex.mediaviewer.entity

import java.io.Serializable

/**
 * Entity for holding media elements.
 *
 * @property thumbnailUrl This field presents an URL to rescaled preview of the media content.
 * @property type Type of the media.
 * @property url This is the URL of the media it can both point to an image or a video element.
 */
data class Media(
    val thumbnailUrl: String,
    val type: MediaType,
    val url: String,
) : Serializable
