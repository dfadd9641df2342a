/*
 * Models media as an image or a video, each with a Uri; videos also carry VideoProperties.
 */
package app.media

import android.net.Uri

sealed class MediaSource {
    abstract val uri: Uri
    data class Image(
        override val uri: Uri,
    ) : MediaSource()

    data class Video(
        override val uri: Uri,
        val videoProperties: VideoProperties
    ) : MediaSource()
}
