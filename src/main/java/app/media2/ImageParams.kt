/*
 * Describes an image by URI, size and MIME type, plus its thumbnail.
 */
package app.media2

import android.util.Size

data class ImageParams(
    val uri: String,
    val size: Size,
    val mimeType: String,
    val thumbnailParams: ThumbnailParams,
)
