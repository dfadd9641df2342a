/*
 * Turns a content Uri into the parameters for an image or video message. The source MIME type
 * decides the media kind, then a thumbnail is generated and the sizes and types of both the file
 * and the thumbnail are read from the ThumbnailGenerator. Each function returns null for the other
 * media kind or for an unrecognised type.
 */
package app.ui.binding10

import android.net.Uri
import app.media.MediaType
import app.media2.ImageParams
import app.media2.ThumbnailParams
import app.media2.VideoParams
import app.thumbnail.MimeType
import app.thumbnail.ThumbnailGenerator

/**
 * Resolves a media [Uri] into its message payload ([ImageParams]/[VideoParams]), dispatching on
 * the detected [MediaType]; returns null when the type does not match or is unknown.
 */
fun ThumbnailGenerator.resolveImage(uri: Uri): ImageParams? {
    val uriMimeType = getMimeType(uri)
    // This when has no else branch, so it must cover every MediaType value plus null. Adding a new
    // MediaType value means adding a branch here and in resolveVideo.
    return when (MimeType.typeOf(uriMimeType)) {
        MediaType.IMAGE -> {
            val imageMetadata = getImageMetadata(uri, uriMimeType)
            val thumbnailUri = createImageThumbnail(uri)
            val thumbnailMimeType = getMimeType(thumbnailUri)
            val thumbnailMetadata = getImageMetadata(thumbnailUri, thumbnailMimeType)
            ImageParams(
                uri = uri.toString(),
                fileSize = imageMetadata.size,
                fileType = imageMetadata.mimeType,
                thumbnail = ThumbnailParams(
                    uri = thumbnailUri.toString(),
                    fileSize = thumbnailMetadata.size,
                    fileType = thumbnailMimeType
                )
            )
        }
        MediaType.VIDEO -> null
        null -> null
    }
}

fun ThumbnailGenerator.resolveVideo(uri: Uri): VideoParams? {
    val uriMimeType = getMimeType(uri)
    return when (MimeType.typeOf(uriMimeType)) {
        MediaType.IMAGE -> null
        MediaType.VIDEO -> {
            val videoMetadata = getVideoMetadata(uri, uriMimeType)
            val thumbnailUri = createVideoThumbnail(uri)
            // Unlike resolveImage, this reads the thumbnail metadata without a MIME type; the
            // thumbnail's MIME type is looked up only afterwards, for the payload.
            val thumbnailMetadata = getImageMetadata(thumbnailUri)
            val thumbnailMimeType = getMimeType(thumbnailUri)
            VideoParams(
                uri = uri.toString(),
                fileSize = videoMetadata.size,
                duration = videoMetadata.duration,
                fileType = videoMetadata.mimeType,
                thumbnail = ThumbnailParams(
                    uri = thumbnailUri.toString(),
                    fileSize = thumbnailMetadata.size,
                    fileType = thumbnailMimeType
                )
            )
        }
        null -> null
    }
}
