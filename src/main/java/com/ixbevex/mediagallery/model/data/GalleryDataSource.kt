/*
 * Lists the device's external JPEG, PNG and MP4 media newest first, reports image and video size,
 * MIME type and duration, and writes JPEG thumbnails into the app cache. getMediaContentList
 * returns content URIs tagged as image or video, and those URIs are what the property and
 * thumbnail methods take. Image paths decode the full bitmap first. Thumbnails also read the EXIF
 * orientation separately and rotate only where the decoder has not already done so. Video paths
 * open a read-only descriptor and drive a retriever through a Closeable wrapper, so it is released
 * on every exit.
 */
package com.ixbevex.mediagallery.model.data

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.BaseColumns._ID
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
import android.provider.MediaStore.MediaColumns.DATE_ADDED
import android.provider.MediaStore.MediaColumns.MIME_TYPE
import android.provider.MediaStore.VOLUME_EXTERNAL
import android.util.Size
import android.webkit.MimeTypeMap
import androidx.exifinterface.media.ExifInterface
import com.ixbevex.mediagallery.entity.ImageProperties
import com.ixbevex.mediagallery.entity.MediaInfo
import com.ixbevex.mediagallery.entity.MediaType
import com.ixbevex.mediagallery.entity.VideoProperties
import timber.log.Timber
import java.io.Closeable
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import kotlin.math.roundToInt

class GalleryDataSource(private val context: Context) {

    fun getMediaContentList(): List<MediaInfo> {
        val mediaContentList = mutableListOf<MediaInfo>()
        val collection = MediaStore.Files.getContentUri(VOLUME_EXTERNAL)
        val projection = arrayOf(
            _ID,
            MEDIA_TYPE
        )

        // The provider applies this filter: only rows with one of three MIME types and a media
        // type of image or video pass. A GIF or an audio row is never returned. Values are
        // inlined, so selectionArgs is null.
        val selection = ("(" +
                "${MIME_TYPE}='image/jpeg'" + " OR " +
                "${MIME_TYPE}='image/png'" + " OR " +
                "${MIME_TYPE}='video/mp4'" +
                ")" + " AND " +
                "(" +
                "${MEDIA_TYPE}=$MEDIA_TYPE_IMAGE" + " OR " +
                "${MEDIA_TYPE}=$MEDIA_TYPE_VIDEO" +
                ")"
                )

        // Newest first, and the returned list keeps this cursor order.
        val sortOrder = "${DATE_ADDED} DESC"

        context.contentResolver.query(
            collection,
            projection,
            selection,
            null,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(_ID)
            val mediaTypeColumn = cursor.getColumnIndex(MEDIA_TYPE)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val mediaTypeInt = cursor.getInt(mediaTypeColumn)
                val mediaContentUri = ContentUris.withAppendedId(collection, id)
                // Rows of any other media type are skipped with continue. The selection already
                // excludes them, so this only guards the mapping.
                val mediaType = when (mediaTypeInt) {
                    MEDIA_TYPE_IMAGE -> MediaType.IMAGE
                    MEDIA_TYPE_VIDEO -> MediaType.VIDEO
                    else -> null
                } ?: continue
                // The URI is the files collection with the row id appended, so id 42 yields a
                // content URI ending in /42.
                mediaContentList.add(MediaInfo(uri = mediaContentUri.toString(), type = mediaType))
            }
        }

        return mediaContentList.toList()
    }

    /**
     * The MIME check runs before any decoding and throws IllegalStateException on a mismatch. The
     * size comes from a full decode of the bitmap, not from stored metadata.
     */
    fun getImageProperties(uri: Uri): ImageProperties {
        val mimeFileType = getMimeFileType(uri)
        with(mimeFileType) {
            check(startsWith("image")) { "Incorrect mime type: $mimeFileType" }
        }

        val imageBitmap = getImageBitmap(uri)

        return ImageProperties(
            size = with(imageBitmap) {
                Size(width, height)
            },
            mimeType = mimeFileType,
        )
    }

    fun getVideoProperties(uri: Uri): VideoProperties {
        val mimeFileType = getMimeFileType(uri)
        with(mimeFileType) {
            check(startsWith("video")) { "Incorrect mime type: $mimeFileType" }
        }

        val mediaRetriever = context.contentResolver.openFileDescriptor(uri, "r")
            ?.use { fileDescriptor ->
                MediaMetadataRetrieverWrapper(MediaMetadataRetriever()).use { mmr ->
                    mmr.setDataSource(fileDescriptor.fileDescriptor)

                    VideoProperties(
                        size = Size(
                            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH).toInt(),
                            mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT).toInt()
                        ),
                        mimeType = mimeFileType,
                        duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION).toDouble()
                    )
                }
            }
        return mediaRetriever ?: error("Can't open file descriptor probably because the provider recently crashed.")
    }

    /**
     * Decodes the full image, scales it so its longest side equals thumbnailLongestSide, rotates
     * it if needed and writes it as JPEG to the cache. Small images are scaled up too.
     */
    fun generateThumbnailForImage(
        uri: Uri,
        thumbnailLongestSide: Int = 512,
        thumbnailQuality: Int = 100
    ): Uri {
        val imageBitmap = getImageBitmap(uri)

        val exifRotation = getExifRotation(
            imageUri = uri,
            context = context
        )

        // The name comes from the URI's last segment, so MediaStore id 42 gives
        // thumbnail_image_42.jpg, and repeat calls for one URI overwrite the same file. The clock
        // value is used only when there is no segment.
        val timestamp = uri.lastPathSegment ?: System.currentTimeMillis().toString()
        val tempFile = File(
            context.cacheDir,
            "thumbnail_image_${timestamp}.jpg"
        )

        val newSize = calculateThumbnailSize(
            imageSize = Size(
                imageBitmap.width,
                imageBitmap.height
            ),
            longestSide = thumbnailLongestSide
        )

        // newSize keeps the source aspect ratio, so this call scales without cutting much away.
        val thumbBitmap = ThumbnailUtils.extractThumbnail(imageBitmap, newSize.width, newSize.height)
        // Rotation runs after scaling, so the matrix works on the small bitmap.
        val rotatedThumbBitmap = rotateThumbnailIfNeeded(thumbBitmap, exifRotation)

        FileOutputStream(tempFile).use { stream ->
            rotatedThumbBitmap.compress(Bitmap.CompressFormat.JPEG, thumbnailQuality, stream)
        }

        return Uri.fromFile(tempFile)
    }

    /**
     * Unlike the image path, the frame is only scaled down, never up. The cache name uses the
     * video prefix, so image and video thumbnails for the same id do not collide.
     */
    fun generateThumbnailForVideo(
        uri: Uri,
        thumbnailLongestSide: Int = 512,
        thumbnailQuality: Int = 100
    ) : Uri {
        val timestamp = uri.lastPathSegment ?: System.currentTimeMillis().toString()
        val tempFile = File(
            context.cacheDir,
            "thumbnail_video_${timestamp}.jpg"
        )

        val thumbBitmap = createVideoThumbnail(
            fileUri = uri,
            thumbnailLongestSide = thumbnailLongestSide
        )!!

        FileOutputStream(tempFile).use { stream ->
            thumbBitmap.compress(Bitmap.CompressFormat.JPEG, thumbnailQuality, stream)
        }

        return Uri.fromFile(tempFile)
    }

    /**
     * On P and above, ImageDecoder reads through the content resolver. Older versions use the
     * deprecated MediaStore helper. Both return a full-resolution bitmap.
     */
    private fun getImageBitmap(uri: Uri): Bitmap {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val source = ImageDecoder.createSource(context.contentResolver, uri)
            ImageDecoder.decodeBitmap(source)
        } else {
            @Suppress("DEPRECATION")
            MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        }
    }

    private fun rotateThumbnailIfNeeded(thumbBitmap: Bitmap, rotationAngle: Float): Bitmap {
        if (rotationAngle == 0f) return thumbBitmap
        // ImageDecoder already applies EXIF orientation while decoding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return thumbBitmap

        // For 90 or 270 degrees, a thumbnail that is already portrait is returned as is, so a
        // 384x512 bitmap with 90 stays unrotated.
        if (rotationAngle == 90f || rotationAngle == 270f) {
            if (thumbBitmap.height > thumbBitmap.width) {
                return thumbBitmap
            }
        }

        val matrix = Matrix()
        matrix.postRotate(rotationAngle)

        // A 90-degree rotation swaps dimensions, so 512x384 becomes 384x512. Filtering is on.
        return Bitmap.createBitmap(
            thumbBitmap,
            0,
            0,
            thumbBitmap.width,
            thumbBitmap.height,
            matrix,
            true
        )
    }

    /**
     * Any failure, including a null descriptor hitting the !!, is logged and treated as no
     * rotation (0f).
     */
    private fun getExifRotation(imageUri: Uri, context: Context): Float {
        return runCatching {
            val orientation = context.contentResolver.openFileDescriptor(imageUri, "r")!!.use { fileDescriptor ->
                FileInputStream(fileDescriptor.fileDescriptor).use { inputStream ->
                    val exifInterface = ExifInterface(inputStream)
                    exifInterface.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    )
                }
            }

            // Only pure rotations map to an angle. Flipped, transposed and undefined orientations
            // all give 0f.
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        }.getOrElse { throwable ->
            Timber.e(throwable, "Can't get exif rotation")
            0f
        }
    }

    /**
     * The longer side becomes longestSide and the other side is scaled and truncated. For
     * 4000x3000 with 512: 3000/4000*512 = 384, so 512x384. A square image takes the else branch,
     * so 1000x1000 gives 512x512.
     */
    private fun calculateThumbnailSize(imageSize: Size, longestSide: Int): Size {
        val imageWidth = imageSize.width
        val imageHeight = imageSize.height
        return if (imageWidth > imageHeight) {
            val resultHeight = (imageHeight.toFloat() / imageWidth * longestSide).toInt()
            Size(longestSide, resultHeight)
        } else {
            val resultWidth = (imageWidth.toFloat() / imageHeight * longestSide).toInt()
            Size(resultWidth, longestSide)
        }
    }

    /**
     * Grabs the frame at 0 microseconds and closes the retriever before scaling, since use ends
     * before let. It returns null if the descriptor or the frame is null, or if any exception is
     * thrown.
     */
    private fun createVideoThumbnail(fileUri: Uri, thumbnailLongestSide: Int): Bitmap? {
        return try {
            context.contentResolver.openFileDescriptor(fileUri, "r")?.use { parcelFileDescriptor ->
                MediaMetadataRetrieverWrapper(MediaMetadataRetriever()).use { mediaMetadataRetriever ->
                    mediaMetadataRetriever.setDataSource(parcelFileDescriptor.fileDescriptor)
                    mediaMetadataRetriever.getFrameAtTime(0)
                }?.let {
                    val width = it.width
                    val height = it.height

                    val longestSide = maxOf(width, height)

                    // Example: for 1920x1080 and 512 the factor is 512/1920 ≈ 0.2667, giving
                    // 512x288 after rounding. A frame at or below the limit is returned unchanged.
                    if (longestSide > thumbnailLongestSide) {
                        val scaleFactor = thumbnailLongestSide.toFloat() / longestSide
                        val scaledWidth = (width * scaleFactor).roundToInt()
                        val scaledHeight = (height * scaleFactor).roundToInt()

                        Bitmap.createScaledBitmap(it, scaledWidth, scaledHeight, true)
                    } else {
                        it
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Can't create video thumbnail")
            null
        }
    }

    fun getMimeFileType(uri: Uri): String {
        return when (uri.scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                context.contentResolver.getType(uri)
            }
            else -> {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
            }
        } ?: error("File type can't be determined for $uri")
    }

    /**
     * Makes the retriever Closeable, so use blocks call release on both normal and exceptional
     * exit. extractMetadata turns an absent key into a NullPointerException through !!.
     */
    private class MediaMetadataRetrieverWrapper(private val retriever: MediaMetadataRetriever) : Closeable {

        fun setDataSource(fileDescriptor: FileDescriptor) {
            retriever.setDataSource(fileDescriptor)
        }

        fun extractMetadata(keyCode: Int): String = retriever.extractMetadata(keyCode)!!

        fun getFrameAtTime(timeUs: Long): Bitmap? = retriever.getFrameAtTime(timeUs)

        override fun close() {
            retriever.release()
        }
    }
}
