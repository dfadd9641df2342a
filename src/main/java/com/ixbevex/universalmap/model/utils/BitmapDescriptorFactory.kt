/*
 * Builds map icon descriptors from either a drawable resource, through getBitmapDescriptor on the
 * Context, or a Bitmap wrapped as a Google Maps descriptor.
 */
package com.ixbevex.universalmap.model.utils

import android.content.Context
import android.graphics.Bitmap
import com.ixbevex.universalmap.model.system.core.BitmapDescriptor
import com.ixbevex.universalmap.model.system.core.GmsBitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory as GmsBitmapDescriptorFactory

class BitmapDescriptorFactory {
    companion object {
        fun fromResource(context: Context, resId: Int): BitmapDescriptor? {
            return context.getBitmapDescriptor(resId)
        }

        /**
         * Wraps the Google Maps descriptor so callers only see the library's BitmapDescriptor
         * type.
         */
        fun fromBitmap(bitmap: Bitmap): BitmapDescriptor? {
            return GmsBitmapDescriptor(googleBitmapDescriptor = GmsBitmapDescriptorFactory.fromBitmap(bitmap))
        }
    }
}
