/*
 * Describes a video by URI, size, duration, MIME type and thumbnail.
 */
package app.media2

import android.util.Size

data class VideoParams(
    val uri: String,
    val size: Size,
    val duration: Double,
    val mimeType: String,
    val thumbnailParams: ThumbnailParams,
)
