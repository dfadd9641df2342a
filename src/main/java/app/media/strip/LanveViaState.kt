/*
 * Snapshot of camera permission and selected media, keyed by uri in selection order.
 */
package app.media.strip

import android.net.Uri
import app.media.MediaSource

data class LanveViaState(
    val hasCameraPermission: Boolean,
    val medias: LinkedHashMap<Uri, MediaSource>
)
