/*
 * Turns a gallery URI into upload parameters for an image or a video. Each function first checks
 * the MIME type prefix, then reads the file's properties. It then generates a thumbnail and reads
 * that thumbnail's size and type, packing everything into one params object. Any IOException from
 * the data source passes to the caller.
 */
package com.ixbevex.chat.util

import android.net.Uri
import com.ixbevex.chat.domain.entity.params.ImageParams
import com.ixbevex.chat.domain.entity.params.ThumbnailParams
import com.ixbevex.chat.domain.entity.params.VideoParams
import com.ixbevex.mediagallery.model.data.GalleryDataSource
import java.io.IOException

@Throws(IOException::class)
fun GalleryDataSource.getImageParams(uri: Uri): ImageParams? {
    val fileType = getMimeFileType(uri)
    // A non-image type such as "video/mp4" yields null before any thumbnail is generated.
    if (!fileType.startsWith("image")) return null

    val imageProperties = getImageProperties(uri)
    val thumbnailUri = generateThumbnailForImage(uri)
    val thumbnailImageProperties = getImageProperties(thumbnailUri)
    val thumbnailFileType = getMimeFileType(thumbnailUri)

    return ImageParams(
        uri = uri.toString(),
        size = imageProperties.size,
        mimeType = fileType,
        thumbnailParams = ThumbnailParams(
            thumbnailUri.toString(),
            thumbnailImageProperties.size,
            thumbnailFileType
        )
    )
}

@Throws(IOException::class)
fun GalleryDataSource.getVideoParams(uri: Uri): VideoParams? {
    val fileType = getMimeFileType(uri)
    if (!fileType.startsWith("video")) return null

    val videoProperties = getVideoProperties(uri)
    val thumbnailUri = generateThumbnailForVideo(uri)
    // The video thumbnail is an image, so its size comes from getImageProperties.
    val thumbnailImageProperties = getImageProperties(thumbnailUri)
    val thumbnailFileType = getMimeFileType(thumbnailUri)

    return VideoParams(
        uri = uri.toString(),
        size = videoProperties.size,
        duration = videoProperties.duration,
        mimeType = fileType,
        thumbnailParams = ThumbnailParams(
            thumbnailUri.toString(),
            thumbnailImageProperties.size,
            thumbnailFileType
        )
    )
}
