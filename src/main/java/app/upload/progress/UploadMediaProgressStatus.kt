/*
 * Pairs a product id with the media item being uploaded.
 */
package app.upload.progress

import app.media.MediaItem2

data class UploadMediaProgressStatus(
    val productId: String,
    val item: MediaItem2,
)
