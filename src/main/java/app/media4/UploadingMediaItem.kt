/*
 * Serializable data record pairing an UploadMediaItem with its MediaItemResult uploading status.
 */
package app.media4

import java.io.Serializable

data class UploadingMediaItem(
    val mediaItem: UploadMediaItem,
    val uploadingStatus: MediaItemResult,
) : Serializable
