/*
 * Holds the thumbnail and full image dimensions of a picture.
 */
package app.media.content

import android.util.Size

data class ImageContent(val thumbnailSize: Size, val imageSize: Size)
