/*
 * Pairs a video URL with its thumbnail URL, serializable through java.io.
 */
package app.order5

import java.io.Serializable

data class OrderVideo (
    val videoUrl : String,
    val thumbnailUrl : String,
): Serializable
