/*
 * Holds a video's thumbnail and frame dimensions plus its duration.
 */
package app.media.content

import android.util.Size

class VideoContent(val thumbnailSize: Size, val videoSize: Size, val duration: Double)
