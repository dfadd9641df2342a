/*
 * Adapts Google Maps polygon utilities to the library's own LatLng type. decode runs the Google
 * decoder on an encoded polyline and copies each point into a library LatLng. Both
 * containsLocation overloads first convert the polygon's vertices to Google LatLng and then test
 * the point against them.
 */
package com.ixbevex.universalmap.model.utils

import com.ixbevex.universalmap.entity.LatLng
import com.google.android.gms.maps.model.LatLng as GmsLatLng
import com.google.maps.android.PolyUtil as GmsPolyUtil

class PolyUtil {
    companion object {
        fun decode(encodedPath: String): List<LatLng> {
            val latLngList = GmsPolyUtil.decode(encodedPath)

            return latLngList.map { latLng ->
                LatLng(latLng.latitude, latLng.longitude)
            }
        }

        fun containsLocation(
            latitude: Double,
            longitude: Double,
            polygon: List<LatLng>
        ): Boolean {
            // The final false turns off geodesic mode, so polygon edges are treated as straight
            // lines rather than great-circle segments.
            return GmsPolyUtil.containsLocation(
                latitude,
                longitude,
                polygon.map { GmsLatLng(it.latitude, it.longitude) },
                false
            )
        }

        fun containsLocation(
            point: LatLng,
            polygon: List<LatLng>
        ): Boolean {
            return GmsPolyUtil.containsLocation(
                GmsLatLng(point.latitude, point.longitude),
                polygon.map { GmsLatLng(it.latitude, it.longitude) },
                false
            )
        }
    }
}
