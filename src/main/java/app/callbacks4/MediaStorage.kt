/*
 * Copies media between content URIs, the app cache and the shared gallery. Gallery saves insert a
 * pending MediaStore row under a per-environment folder, stream the source into it, then clear the
 * pending flag. fetchMediaAsFile copies a URI into the cache directory off the main thread through
 * the companion's copyUriToCache, which names the file from the URI or a timestamp.
 * createImageFile and createVideoFile hand out FileProvider URIs under the app's authority for new
 * cache paths. Cancellation works through flags that copyStream polls between buffer reads.
 */
package app.callbacks4

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import logging.Logger
import app.meta.Environment2
import com.ixbevex.core.model.utils.SchedulerProvider
import io.reactivex.Single
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Store and retrieve images and videos to camera gallery and app cache.
 */
class MediaStorage(
  private val context: Context,
  private val authority: String,
  private val schedulerProvider: SchedulerProvider,
  private val dispatcherProvider: ServiceProvider,
  environment: Environment2,
) {
  /**
   * Instance-wide cancel flag; copyUriToCache clears it at the start of each copy and cancel()
   * sets it, so calls sharing one instance see each other's state.
   */
  private val cancelRequested = AtomicBoolean(false)
  /**
   * SimpleDateFormat is not thread-safe, so every use is synchronized on it; the millisecond field
   * leaves name clashes only for calls within the same millisecond.
   */
  private val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss_SSS", Locale.US)

  /**
   * Sandbox builds get a separate gallery folder, e.g. "Pictures/ToYou Images (Sandbox)" instead
   * of "Pictures/ToYou Images".
   */
  private val suffix = when (environment) {
    Environment2.PRODUCTION -> ""
    Environment2.SANDBOX -> " (Sandbox)"
  }
  private val videoDir = File(Environment.DIRECTORY_MOVIES, "ToYou Video$suffix")
  private val imageDir = File(Environment.DIRECTORY_PICTURES, "ToYou Images$suffix")

  private val contentResolver: ContentResolver
    get() = context.contentResolver

  /**
   * Prefers external cache storage and falls back to internal cache when externalCacheDir is null.
   */
  val cacheDirectory: File
    get() = context.externalCacheDir ?: context.cacheDir

  val filesDirectory: File
    get() = context.filesDir

  /**
   * Returns null when the provider gives no cursor or no rows; a cursor without the display-name
   * column throws.
   */
  private fun queryDisplayName(uri: Uri): String? {
    context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
      if (cursor.moveToFirst()) {
        return cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME))
      }
    }
    return null
  }

  /** Copies until the end of input or until cancelled; returns the number of bytes written. */
  private fun copyStream(input: InputStream, output: OutputStream, shouldCancel: () -> Boolean, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    val buffer = ByteArray(bufferSize)
    // The next chunk is read before the cancel check, so a chunk read when cancellation arrives is
    // dropped rather than written; a read of -1 ends the loop.
    var bytesRead = input.read(buffer)
    var totalBytesRead = 0L
    while (bytesRead >= 0 && !shouldCancel()) {
      output.write(buffer, 0, bytesRead)
      totalBytesRead += bytesRead
      bytesRead = input.read(buffer)
    }
    return totalBytesRead
  }

  fun openInputStream(uri: Uri): InputStream? =
    contentResolver.openInputStream(uri)

  fun openOutputStream(uri: Uri): OutputStream? =
    contentResolver.openOutputStream(uri)

  /** Do nothing if already has extension */
  fun withJpgExtension(fileName: String): String =
    if (!fileName.contains(".")) "$fileName.jpg" else fileName

  /** Do nothing if already has extension */
  fun withMp4Extension(fileName: String): String =
    if (!fileName.contains(".")) "$fileName.mp4" else fileName

  /** Throws exceptions */
  fun copyUriToFile(uri: Uri, newFile: File, shouldCancel: () -> Boolean) {
    // If the URI cannot be opened nothing happens and the target file is not created; stream
    // errors propagate to the caller.
    openInputStream(uri)?.use { input ->
      newFile.outputStream().use { output ->
        copyStream(input, output, shouldCancel)
      }
    }
  }

  /**
   * Saves a photo to Android Media store.
   */
  fun saveImageToGallery(imageUri: Uri) {
    val mediaStoreUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val values = ContentValues().apply {
      // IS_PENDING = 1 keeps the new entry hidden from other apps until the bytes are written; it
      // is cleared after the copy.
      put(MediaStore.Images.Media.IS_PENDING, 1)
      put(MediaStore.Images.Media.RELATIVE_PATH, imageDir.path)
      // The name comes from the source URI, e.g. "IMG_1" becomes "IMG_1.jpg" while any name
      // already containing a dot, such as "a.png", is kept; getDisplayName throws before anything
      // is inserted.
      put(MediaStore.Images.Media.DISPLAY_NAME, withJpgExtension(getDisplayName(imageUri)))
    }
    // insert returns null on failure, which becomes an exception before any descriptor is opened.
    val itemUri = contentResolver.insert(mediaStoreUri, values) ?: throw IllegalStateException("Media Store error on insert to $mediaStoreUri")
    // The source is streamed straight into the new entry through a write-mode file descriptor; a
    // source that cannot be opened leaves the entry empty.
    contentResolver.openFileDescriptor(itemUri, "w", null)?.use { outputPfd ->
      outputPfd.fileDescriptor?.also { outputFileDescriptor ->
        FileOutputStream(outputFileDescriptor).use { output ->
          openInputStream(imageUri)?.use { input ->
            input.copyTo(output)
          }
        }
      }
    }
    // Reuses the values object so only the pending flag is updated, publishing the finished item.
    values.clear()
    values.put(MediaStore.Video.Media.IS_PENDING, 0)
    contentResolver.update(itemUri, values, null, null)
  }

  /**
   * Saves a video file into the Android Media store.
   */
  fun saveVideoToGallery(videoUri: Uri) {
    val mediaStoreUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    val values = ContentValues().apply {
      put(MediaStore.Video.Media.IS_PENDING, 1)
      put(MediaStore.Video.Media.RELATIVE_PATH, videoDir.path)
      // Same flow as saveImageToGallery, but names without a dot get ".mp4" and the entry goes
      // under the Movies-based folder.
      put(MediaStore.Video.Media.DISPLAY_NAME, withMp4Extension(getDisplayName(videoUri)))
    }
    val itemUri = contentResolver.insert(mediaStoreUri, values) ?: throw IllegalStateException("Media Store error on insert to $mediaStoreUri")
    contentResolver.openFileDescriptor(itemUri, "w", null)?.use { outputPfd ->
      outputPfd.fileDescriptor?.also { outputFileDescriptor ->
        FileOutputStream(outputFileDescriptor).use { output ->
          openInputStream(videoUri)?.use { input ->
            input.copyTo(output)
          }
        }
      }
    }
    values.clear()
    values.put(MediaStore.Video.Media.IS_PENDING, 0)
    contentResolver.update(itemUri, values, null, null)
  }

  fun fetchMediaAsFile(mediaUri: String, defaultExtension: String): Single<String> {
    // Per-call flag read by the copy loop; doFinally sets it when the Single completes, fails or
    // is disposed, which stops a copy still running.
    val cancelled = AtomicBoolean(false)
    return Single.fromCallable {
      // Runs on the io scheduler; the resulting file URI string is delivered on the result
      // scheduler.
      copyUriToCache(mediaUri, this, defaultExtension) { cancelled.get() }
    }
      .subscribeOn(schedulerProvider.io())
      .observeOn(schedulerProvider.result())
      .doFinally { cancelled.set(true); cancel() }
  }

  fun getShareableUri(file: File): Uri = FileProvider.getUriForFile(context, authority, file)

  /**
   * FileProvider throws IllegalArgumentException for files outside its configured roots; that case
   * is logged and mapped to null.
   */
  fun toShareableUriOrNull(file: File): Uri? {
    return try {
      getShareableUri(file)
    } catch (e: IllegalArgumentException) {
      Logger.warn(e, "Failed to create shareable Uri for file: ${file.path}")
      null
    }
  }

  /**
   * Example: prefix "JPEG_" and extension ".jpg" give "JPEG_" + the formatted timestamp + ".jpg";
   * a blank extension adds nothing, and the extension is appended verbatim, so it must carry its
   * own dot.
   */
  fun createTimestampedName(prefix: String, extension: String): String {
    val timestamp = synchronized(dateFormat) { dateFormat.format(Date()) }
    return buildString {
      append(prefix)
      append(timestamp)
      if (extension.isNotBlank()) {
        append(extension)
      }
    }
  }

  /**
   * Only builds a shareable URI for a timestamped cache path on the cacheService dispatcher; no
   * file is created here.
   */
  suspend fun createImageFile(): Uri {
    return withContext(dispatcherProvider.cacheService) {
      getShareableUri(File(cacheDirectory, createTimestampedName("JPEG_", ".jpg")))
    }
  }

  suspend fun createVideoFile(): Uri {
    return withContext(dispatcherProvider.cacheService) {
      getShareableUri(File(cacheDirectory, createTimestampedName("VIDEO_", ".mp4")))
    }
  }

  /**
   * Returns -1 when the provider gives no descriptor; otherwise the size the descriptor reports.
   */
  fun getFileSize(uri: Uri): Long {
    contentResolver.openFileDescriptor(uri, "r")?.use { descriptor ->
      return descriptor.statSize
    }
    return -1
  }

  /**
   * Content URIs ask their provider; other URIs map their lowercased extension, e.g. "clip.MP4"
   * gives "mp4" and then "video/mp4"; unknown extensions give null.
   */
  fun getMimeType(uri: Uri): String? {
    return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
      contentResolver.getType(uri)
    } else {
      val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
      MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
    }
  }

  /**
   * File, http(s) and this app's own provider URIs use the last path segment; other content URIs
   * ask the provider for a display name; any other scheme, or a null result, throws.
   */
  fun getDisplayName(uri: Uri): String =
    when {
      uri.scheme == ContentResolver.SCHEME_FILE || uri.scheme == "http" || uri.scheme == "https" ||
        (uri.scheme == ContentResolver.SCHEME_CONTENT && uri.authority == authority) -> uri.lastPathSegment

      uri.scheme == ContentResolver.SCHEME_CONTENT -> queryDisplayName(uri)
      else -> null
    } ?: throw Exception("Can't guess file name out of provided URI: $uri")

  /**
   * compareAndSet only moves false to true, so repeated calls leave the flag set.
   */
  private fun cancel() {
    cancelRequested.compareAndSet(false, true)
  }

  private fun isCancelled(): Boolean =
    cancelRequested.get()

  fun isOwnAuthority(fileUri: Uri): Boolean =
    fileUri.authority == authority

  companion object {

    private fun copyUriToCache(
      mediaUri: String,
      storage: MediaStorage,
      defaultExtension: String,
      shouldCancel: () -> Boolean = { storage.isCancelled() },
    ): String {
      val uri = Uri.parse(mediaUri)
      // Clears any earlier cancel on the shared flag; the default shouldCancel polls that flag,
      // but fetchMediaAsFile passes its own per-call check.
      storage.cancelRequested.compareAndSet(true, false)
      val dir = storage.cacheDirectory
      // Any failure to get a name falls back to a generated one, "file_" + timestamp +
      // defaultExtension.
      val fileName = try {
        storage.getDisplayName(uri)
      } catch (t: Throwable) {
        Logger.logError(t)
        storage.createTimestampedName("file_", defaultExtension)
      }
      // Keep only the last name component so the copy stays inside the cache directory
      val newFile = File(dir, File(fileName).name)
      storage.copyUriToFile(uri, newFile, shouldCancel)
      return Uri.fromFile(newFile).toString()
    }

  }
}
