package com.ixbevex.universalmap.model.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.res.ResourcesCompat
import com.ixbevex.universalmap.model.system.core.BitmapDescriptor
import com.ixbevex.universalmap.model.system.core.GmsBitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory as GmsBitmapDescriptorFactory

/**
 * Draws the drawable resource into a bitmap at its intrinsic size and wraps it as a map
 * descriptor; null when the resource gives no drawable.
 */
internal fun Context.getBitmapDescriptor(resId: Int): BitmapDescriptor? {
    val drawable = ResourcesCompat.getDrawable(resources, resId, theme) ?: return null
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
    drawable.draw(Canvas(bitmap))
    return GmsBitmapDescriptor(googleBitmapDescriptor = GmsBitmapDescriptorFactory.fromBitmap(bitmap))
}
