/*
 * Holds one media entry's Uri and index, an optional icon or progress overlay, and an optional
 * video marker with text.
 */
package app.compose

import android.net.Uri
import androidx.annotation.DrawableRes

data class MediaState(
    val uri: Uri,
    val overlay: Overlay?,
    val videoMarker: VideoMarker?,
    val index: Int,
) {
    sealed interface Overlay {
        data class Icon(@DrawableRes val iconResId: Int) : Overlay

        data object Progress : Overlay
    }

    data class VideoMarker(
        @DrawableRes val iconResId: Int,
        val text: String,
    )
}
