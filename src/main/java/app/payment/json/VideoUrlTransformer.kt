/*
 * Rewrites upload-style MP4 video URLs: it inserts a "q_auto:eco" segment right after "upload" and
 * swaps the file extension for webm. Any other URL is logged and returned unchanged.
 */
package app.payment.json

import android.net.Uri
import logging.Logger

internal class VideoUrlTransformer {
    companion object {
        fun normalizeVideoUrl(videoUrl: String): String {
            return transformVideoUrl(videoUrl)
        }

        private fun transformVideoUrl(videoUrl: String): String {
            val uri = Uri.parse(videoUrl)
            // pathSegments are already decoded, so each segment has to be re-encoded when the path
            // is rebuilt.
            val segments = uri.pathSegments.toMutableList()
            // Only the first "upload" segment counts, and the new segment goes right after it.
            val uploadSegmentIndex = segments.indexOf("upload")
            // No dot is required, so a last segment such as "clipmp4" also matches.
            val isMp4 = segments.lastOrNull()?.endsWith("mp4", ignoreCase = true) == true

            if (uploadSegmentIndex != -1 && isMp4) {
                // Example: /v/upload/abc.mp4 becomes /v/upload/q_auto:eco/abc.mp4 at this step and
                // /v/upload/q_auto:eco/abc.webm after the extension swap.
                segments.add(uploadSegmentIndex + 1, "q_auto:eco")
                // Only the trailing extension of the last segment is swapped, so
                // "mp4clip.mp4" becomes "mp4clip.webm".
                segments[segments.lastIndex] = segments.last().dropLast(3) + "webm"

                // buildUpon keeps host, query and fragment; clearing the path first stops the old
                // segments from being appended after it.
                return uri.buildUpon()
                    .path("")
                    .scheme(uri.scheme)
                    .apply {
                        // The allowed-character list keeps ':' literal in "q_auto:eco" while other
                        // reserved characters, such as a space, are percent-encoded.
                        segments.forEach { appendEncodedPath(Uri.encode(it, ":@!$&'()*+,;=")) }
                    }
                    .build()
                    .toString()
            }

            Logger.log("Unexpected url format for video: $videoUrl")

            return videoUrl
        }
    }
}
