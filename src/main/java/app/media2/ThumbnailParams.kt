/*
 * Describes a thumbnail image by its URI, size and MIME type.
 */
package app.media2

import android.util.Size

data class ThumbnailParams(
    val uri: String,
    val size: Size,
    val mimeType: String,
)
