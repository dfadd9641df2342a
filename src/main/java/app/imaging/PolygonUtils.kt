/*
 * Point-in-polygon tests and polyline decoding, both delegated to PolylineGeometry, with decoded
 * points rebuilt as LatLng2.
 */
package app.imaging

import app.map.model.LatLng2

internal object PolygonUtils {

    fun isInPolygon(x: Double, y: Double, polygon: List<LatLng2>): Boolean {
        return PolylineGeometry.isInsidePolygon(x, y, polygon, false)
    }

    fun isPointInPolygon(point: LatLng2, polygon: List<LatLng2>): Boolean {
        // Latitude goes in as x and longitude as y, so direct callers of isInPolygon must keep the
        // same order.
        return isInPolygon(point.latitude, point.longitude, polygon)
    }

    fun decodePolyline(encodedPath: String): List<LatLng2> {
        @Suppress("UNCHECKED_CAST")
        return (PolylineGeometry.decodePolyline(encodedPath) as List<LatLng2>)
            .map {
                // Each decoded point becomes a new LatLng2 with the same coordinates.
                LatLng2(it.latitude, it.longitude)
            }
    }

}
