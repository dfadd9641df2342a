/*
 * Interpolates linearly between two coordinates. Longitude takes the shorter way across the 180th
 * meridian: 170 to -170 gives a delta of 20, so at 0.5 the result is 180, which is not wrapped
 * back into range.
 */
package com.ixbevex.toyou.android.ui.base.map

import com.ixbevex.universalmap.entity.LatLng
import kotlin.math.abs
import kotlin.math.sign

class LatLngInterpolator {

    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
        val latitude = (b.latitude - a.latitude) * fraction + a.latitude
        var lngDelta = b.longitude - a.longitude
        // Take the shortest path across the 180th meridian.
        if (abs(lngDelta) > 180) {
            lngDelta -= sign(lngDelta) * 360
        }
        val longitude = (lngDelta * fraction + a.longitude)
        return LatLng(latitude, longitude)
    }
}
