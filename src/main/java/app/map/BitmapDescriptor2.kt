package app.map

import android.graphics.Bitmap

/**
 * An image for the map, backed by a [Bitmap].
 */
class BitmapDescriptor2(val bitmap: Bitmap)
