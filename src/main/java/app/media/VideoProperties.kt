/*
 * Holds a video's dimensions, its MIME type and a duration stored as a Double.
 */
package app.media

import android.util.Size

data class VideoProperties(val size: Size, val mimeType: String, val duration: Double) {

}
