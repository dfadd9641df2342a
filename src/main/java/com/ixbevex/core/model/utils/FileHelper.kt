/*
 * Copies media between content URIs, the app's cache and the shared gallery, and reports a URI's
 * file name, size and MIME type. Gallery copies depend on API level: on newer devices a pending
 * MediaStore row is inserted, filled with bytes, then published; on older ones a file is written
 * under the external storage root and a media scan is broadcast. guessFileName names files for
 * both gallery paths and for createLocalCopy, which falls back to a timestamped name when it
 * throws. createLocalCopy copies on the io scheduler and stops the byte loop between reads once
 * its subscription ends.
 */
package com.ixbevex.core.model.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import io.reactivex.Single
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class FileHelper(
    private val context: Context,
    private val authority: String,
    private val schedulerProvider: SchedulerProvider,
    environment: AppEnvironment
) {

    /**
     * Relative paths such as "Movies/ToYou Video". The API 29+ branches pass them as
     * RELATIVE_PATH, and the older branches resolve them against the external storage root.
     */
    private val moviesToYouDir: File
    private val picturesToYouDir: File

    private val contentResolver: ContentResolver get() = context.contentResolver

    /**
     * Shared by every call; generateDateFileName locks on it because SimpleDateFormat is not
     * thread-safe.
     */
    private val FORMATTER = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.US)

    /**
     * SANDBOX and REGRESS builds get their own gallery folders, for example "ToYou Images
     * (Regress)". Every other environment uses the plain folder name.
     */
    private val environmentDirPostfix = when (environment) {
        AppEnvironment.SANDBOX -> " (Sandbox)"
        AppEnvironment.REGRESS -> " (Regress)"
        else -> ""
    }

    init {
        moviesToYouDir = File(
            Environment.DIRECTORY_MOVIES,
            "ToYou Video$environmentDirPostfix"
        )
        picturesToYouDir = File(
            Environment.DIRECTORY_PICTURES,
            "ToYou Images$environmentDirPostfix"
        )
    }

    companion object {
        const val JPG_EXTENSION = ".jpg"
        const val MP4_EXTENSION = ".mp4"
    }

    fun createShareableUriForFile(file: File): Uri {
        return FileProvider.getUriForFile(context, authority, file)
    }

    fun getCacheDirectory(): File = context.externalCacheDir ?: context.cacheDir

    fun getExternalFilesDirectory(): File? = context.getExternalFilesDir(null)

    fun getInternalFilesDirectory(): File = context.filesDir

    fun openFileDescriptor(uri: Uri): ParcelFileDescriptor? = contentResolver.openFileDescriptor(uri, "r")

    fun openInputStream(uri: Uri): InputStream? = contentResolver.openInputStream(uri)

    fun openOutputStream(uri: Uri): OutputStream? = contentResolver.openOutputStream(uri)

    @Suppress("BlockingMethodInNonBlockingContext")
    fun copyVideoToAppGallery(videoUri: Uri) {
        // Above P means API 29 or later, where MediaStore accepts RELATIVE_PATH and IS_PENDING.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val videoUriToSaveTo = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
            val detail = ContentValues()
            // While IS_PENDING is 1, other apps do not see the new item. It is cleared only after
            // the bytes are written.
            detail.put(MediaStore.Video.Media.IS_PENDING, 1)
            detail.put(MediaStore.Video.Media.RELATIVE_PATH, moviesToYouDir.path)
            detail.put(
                MediaStore.Video.Media.DISPLAY_NAME,
                adjustVideoFileName(guessFileName(videoUri))
            )
            val newVideoUri = contentResolver.insert(videoUriToSaveTo, detail) ?: error(
                "Media Store error on insert to $videoUriToSaveTo"
            )
            // Bytes stream straight from the source URI into the new row's descriptor. Both
            // streams are closed before the row is published.
            contentResolver.openFileDescriptor(newVideoUri, "w", null).use { pfd ->
                pfd?.fileDescriptor?.let { fd ->
                    FileOutputStream(fd).use { fos ->
                        openInputStream(videoUri)?.use { fis -> fis.copyTo(fos) }
                    }
                }
            }
            // The values are cleared so the update changes only IS_PENDING and does not send the
            // path and name again.
            detail.clear()
            detail.put(MediaStore.Video.Media.IS_PENDING, 0)
            contentResolver.update(newVideoUri, detail, null, null)
        } else {
            // On old devices the directory is absolute, for example <external root>/Movies/ToYou
            // Video.
            val dir =
                File(Environment.getExternalStorageDirectory(), moviesToYouDir.path)
            copyFileToGalleryForOldAndroid(dir, videoUri)
        }
    }

    /**
     * Follows the same steps as copyVideoToAppGallery, but uses the Images table and ".jpg" as the
     * default extension.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    fun copyImageToAppGallery(imageUri: Uri) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val imgUriToSaveTo = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val detail = ContentValues()
            detail.put(MediaStore.Images.Media.IS_PENDING, 1)
            detail.put(MediaStore.Images.Media.RELATIVE_PATH, picturesToYouDir.path)
            detail.put(
                MediaStore.Images.Media.DISPLAY_NAME,
                adjustImageFileName(guessFileName(imageUri))
            )
            val newImgUri = contentResolver.insert(imgUriToSaveTo, detail)
                ?: error("Media Store error on insert to $imgUriToSaveTo")
            contentResolver.openFileDescriptor(newImgUri, "w", null).use { pfd ->
                pfd?.fileDescriptor?.let { fd ->
                    FileOutputStream(fd).use { fos ->
                        openInputStream(imageUri)?.use { fis -> fis.copyTo(fos) }
                    }
                }
            }
            detail.clear()
            detail.put(MediaStore.Images.Media.IS_PENDING, 0)
            contentResolver.update(newImgUri, detail, null, null)
        } else {
            val dir = File(Environment.getExternalStorageDirectory(), picturesToYouDir.path)
            copyFileToGalleryForOldAndroid(dir, imageUri)
        }
    }

    /**
     * The file name is not extension-adjusted here. FileOutputStream truncates any existing file
     * with the same name, so that file is overwritten.
     */
    private fun copyFileToGalleryForOldAndroid(galleryDir: File, fileUri: Uri) {
        if (!galleryDir.exists()) {
            galleryDir.mkdirs()
        }
        val outFile = File(galleryDir, guessFileName(fileUri))
        openInputStream(fileUri)?.use { input ->
            FileOutputStream(outFile).use { output -> input.copyTo(output) }
        }
        // The scan is requested only after both streams have closed, so it sees the finished file.
        requestMediaScanner(outFile)
    }

    private fun requestMediaScanner(file: File) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(file)
        context.sendBroadcast(intent)
    }

    fun guessFileName(uri: Uri): String {
        var fileName: String? = null
        if (uri.scheme == "file" || uri.scheme == "http" || uri.scheme == "https" || uri.scheme == "content" && uri.authority == this.authority) {
            fileName = uri.lastPathSegment
        } else if (uri.scheme == "content") {
            fileName = resolveMediaName(uri)
        }
        return toPlainFileName(fileName)
            ?: throw Exception("Can't guess file name out of provided URI: $uri")
    }

    /**
     * Keeps only the part after the last slash and rejects names that cannot be files. For
     * example, "a/b/c.png" becomes "c.png", "../x.jpg" becomes "x.jpg", and "dir/" becomes "",
     * which turns into null.
     */
    private fun toPlainFileName(name: String?): String? {
        val plainName = name?.substringAfterLast('/') ?: return null
        return plainName.takeUnless { it.isEmpty() || it == "." || it == ".." }
    }

    /**
     * Returns null when the provider gives no cursor or the cursor has no rows. A missing
     * DISPLAY_NAME column throws. The use block closes the cursor.
     */
    private fun resolveMediaName(uri: Uri): String? {
        val projection = arrayOf(MediaStore.MediaColumns.DISPLAY_NAME)
        val metaCursor = context.contentResolver.query(uri, projection, null, null, null)
        return metaCursor?.use {
            if (metaCursor.moveToFirst()) {
                val columnIndex =
                    metaCursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)
                metaCursor.getString(columnIndex)
            } else {
                null
            }
        }
    }

    /**
     * Any dot counts as an extension. "clip" becomes "clip.jpg", while "my.clip" and "clip.png"
     * stay as they are.
     */
    fun adjustImageFileName(fileName: String): String {
        @Suppress("NAME_SHADOWING") var fileName = fileName
        if (!fileName.contains(".")) fileName += JPG_EXTENSION
        return fileName
    }

    fun adjustVideoFileName(fileName: String): String {
        @Suppress("NAME_SHADOWING") var fileName = fileName
        if (!fileName.contains(".")) fileName += MP4_EXTENSION
        return fileName
    }

    /**
     * Returns -1 when the provider returns no descriptor. statSize itself is also -1 when the
     * descriptor is not a regular file.
     */
    fun getFileSizeBytes(uri: Uri): Long {
        return contentResolver.openFileDescriptor(uri, "r")
            ?.use { pfd -> pfd.statSize }
            ?: -1L
    }

    fun getFileType(uri: Uri): String? =
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            contentResolver.getType(uri)
        } else {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            val lowerExtension = extension.lowercase(Locale.getDefault())
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension)
        }

    fun generateDateFileName(prefix: String, extension: String): String {
        return buildString {
            append(prefix)
            // Example: a prefix of "file_" and an extension of ".mp4" give
            // "file_2024_01_31_13_05_09_123.mp4". Millisecond precision keeps names made by calls
            // that are close together mostly unique. SimpleDateFormat is not thread-safe, so
            // concurrent calls take turns on this one shared instance.
            append(synchronized(FORMATTER) { FORMATTER.format(Date()) })
            // A blank extension leaves just the prefix plus the timestamp.
            if (extension.isNotBlank()) append(extension)
        }
    }

    /**
     * Blocks the calling thread. If the source cannot be opened, newFile is never created. If
     * shouldCancel turns true, a partly written file is left behind.
     */
    fun copyFileFromUri(
        uri: Uri,
        newFile: File,
        shouldCancel: () -> Boolean
    ) {
        openInputStream(uri)?.use { inputStream ->
            FileOutputStream(newFile).use { outputStream ->
                inputStream.cancellableCopyTo(outputStream, shouldCancel)
            }
        }
    }

    fun createLocalCopy(
        mediaUri: String,
        defaultExtension: String
    ): Single<String> =
        Single.defer {
            // Because of defer, each subscriber gets a new flag instead of sharing one.
            val stopCopying = AtomicBoolean(false)
            // The work runs on the io scheduler and delivers on the result scheduler. doFinally
            // sets the flag on success, error or disposal, so disposing mid-copy stops the loop at
            // its next check.
            Single.fromCallable {
                val fileUri = Uri.parse(mediaUri)
                // Makes sure this copy starts uncancelled. Each subscription has its own flag,
                // so overlapping copies do not stop each other.
                stopCopying.compareAndSet(true, false)
                val localCopy = File(
                    getCacheDirectory(),
                    try {
                        this.guessFileName(fileUri)
                    } catch (throwable: Throwable) {
                        Timber.w(throwable)
                        // Any failure to guess a name gives, for example,
                        // "file_2024_01_31_13_05_09_123" plus defaultExtension.
                        generateDateFileName("file_", defaultExtension)
                    }
                )
                copyFileFromUri(fileUri, localCopy) { stopCopying.get() }
                Uri.fromFile(localCopy).toString()
            }
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.result())
                .doFinally { stopCopying.compareAndSet(false, true) }
        }

    /**
     * Reads until end of stream (-1) or cancellation. Cancellation is checked after each read, so
     * at most one read buffer is dropped unwritten. Example: with the default 8192-byte buffer,
     * 20000 bytes are read as 8192, 8192 and 3616, and 20000 is returned. The count is not used by
     * copyFileFromUri.
     */
    private fun InputStream.cancellableCopyTo(
        out: OutputStream,
        shouldCancel: () -> Boolean,
        bufferSize: Int = DEFAULT_BUFFER_SIZE
    ): Long {
        var bytesCopied: Long = 0
        val buffer = ByteArray(bufferSize)
        var bytes = read(buffer)
        // A zero-byte read writes nothing and keeps looping.
        while (bytes >= 0 && !shouldCancel()) {
            out.write(buffer, 0, bytes)
            bytesCopied += bytes
            bytes = read(buffer)
        }
        return bytesCopied
    }
}
