package app.payment.json

import android.net.Uri
import logging.Logger

internal class VideoUrlTransformer {
    companion object {
        fun normalizeVideoUrl(videoUrl: String): String {
            return transformVideoUrl(videoUrl)
        }

        private fun transformVideoUrl(videoUrl: String): String {
            // Rewrites ".../upload/<rest>/x.mp4" to ".../upload/q_auto:eco/<rest>/x.webm"; other
            // URLs are logged and returned unchanged.
            val uri = Uri.parse(videoUrl)
            val segments = uri.pathSegments.toMutableList()
            val uploadSegmentIndex = segments.indexOf("upload")
            val isMp4 = segments.lastOrNull()?.endsWith("mp4", ignoreCase = true) == true

            if (uploadSegmentIndex != -1 && isMp4) {
                segments.add(uploadSegmentIndex + 1, "q_auto:eco")
                // replace swaps every "mp4" in the last segment, not just the extension, so
                // "mp4clip.mp4" becomes "webmclip.webm".
                segments[segments.lastIndex] = segments.last().replace("mp4", "webm")

                return uri.buildUpon()
                    .path("")
                    .scheme(uri.scheme)
                    .apply {
                        segments.forEach { appendEncodedPath(it) }
                    }
                    .build()
                    .toString()
            }

            Logger.log("Unexpected url format for video: $videoUrl")

            return videoUrl
        }
    }
}
