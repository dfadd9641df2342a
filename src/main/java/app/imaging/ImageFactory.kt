/*
 * Builds BitmapDescriptor2 values: resources go through Context.loadBitmap, which rasterizes them
 * and then calls fromBitmap, so both paths end in the same wrapper.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import app.map.BitmapDescriptor2

internal object ImageFactory {

    fun fromResource(context: Context, resId: Int): BitmapDescriptor2 {
        return context.run {
            loadBitmap(resId)
        }
    }

    fun fromBitmap(bitmap: Bitmap): BitmapDescriptor2 {
        return BitmapDescriptor2(bitmap = bitmap)
    }

}
