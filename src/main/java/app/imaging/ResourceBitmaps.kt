/*
 * Rasterizes a drawable resource into an ARGB_8888 bitmap at the drawable's intrinsic size and
 * wraps it as BitmapDescriptor2.
 */
package app.imaging

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.res.ResourcesCompat
import app.map.BitmapDescriptor2

internal fun Context.loadBitmap(resId: Int): BitmapDescriptor2 {
    // The !! throws NullPointerException when getDrawable returns null.
    val drawable = ResourcesCompat.getDrawable(getResources(), resId, getTheme())!!
    // Without matching bounds the drawable paints into an empty rectangle and the bitmap stays
    // transparent.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    // Drawables with no intrinsic size report -1, which createBitmap rejects with
    // IllegalArgumentException.
    val bm = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bm)
    drawable.draw(canvas)
    return ImageFactory.fromBitmap(bm)
}
