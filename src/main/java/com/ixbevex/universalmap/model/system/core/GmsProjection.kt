/*
 * Bridges a Google Maps Projection to the library's Projection, rebuilding LatLng values in each
 * direction on every call.
 */
package com.ixbevex.universalmap.model.system.core

import android.graphics.Point
import com.ixbevex.universalmap.entity.LatLng

class GmsProjection(private val googleProjection: com.google.android.gms.maps.Projection) : Projection {

    override fun fromScreenLocation(point: Point): LatLng {
        // The result is non-null, even though the interface allows null.
        return googleProjection.fromScreenLocation(point).let {
            LatLng(it.latitude, it.longitude)
        }
    }

    override fun toScreenLocation(latLng: LatLng): Point =
        googleProjection.toScreenLocation(latLng.run {
            com.google.android.gms.maps.model.LatLng(latitude, longitude)
        })
}
