@file:JvmName("OrderVideoAdapterKt")

package com.ixbevex.coreimpl.model.data.network.json

import android.net.Uri
import timber.log.Timber

/**
 * Дополняет ссылку на Cloudinary видео параметрами для компрессии
 */
internal fun optimizeVideoUrlForCloudinary(url: String): String {
    // Example: .../upload/v1/a.mp4 becomes .../upload/q_auto:eco/v1/a.webm.
    val uri = Uri.parse(url)
    val pathSegments = uri.pathSegments.toMutableList()
    val uploadSegmentIndex = pathSegments.indexOf(UPLOAD_SEGMENT)
    val fileName = pathSegments.lastOrNull()
    val isVideoInMp4Format = fileName?.endsWith(MP4, ignoreCase = true) == true

    // A URL without an upload segment, or one not ending in mp4, is returned unchanged.
    if (uploadSegmentIndex == -1 || !isVideoInMp4Format) {
        Timber.w("Unexpected url format for video: $url")
        return url
    }

    // Добавляем параметр качества сразу после сегмента upload
    pathSegments.add(uploadSegmentIndex + 1, "q_auto:eco")
    // Only the trailing extension of the file name is swapped, whatever its case.
    pathSegments[pathSegments.lastIndex] = fileName!!.dropLast(MP4.length) + WEBM // жмём формат

    // The path is rebuilt from the edited segments, encoded again as pathSegments decoded them.
    // Host, query and fragment are kept by buildUpon.
    val newPath = pathSegments.fold(uri.buildUpon().path("").scheme(uri.scheme)) { acc, segment ->
        acc.appendEncodedPath(Uri.encode(segment, ":@!$&'()*+,;="))
    }
    return newPath.build().toString()
}

private const val UPLOAD_SEGMENT = "upload"
private const val MP4 = "mp4"
private const val WEBM = "webm"
