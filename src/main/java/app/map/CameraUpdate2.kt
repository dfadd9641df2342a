/*
 * Camera changes are described as plain values, so callers need no map SDK types, and the sealed
 * hierarchy lets a `when` over an update cover every case. ZoomIn and ZoomOut carry no data and
 * are singletons.
 */
package app.map

import app.map.model.LatLng2
import app.map.model.LatLngBounds as LatLngBounds2

/**
 * Map-independent description of a camera change.
 */
sealed interface CameraUpdate2 {

    data class NewLatLng(val latLng: LatLng2) : CameraUpdate2

    data class NewLatLngBounds(val bounds: LatLngBounds2, val padding: Int) : CameraUpdate2

    /**
     * Like NewLatLngBounds, but it also carries an explicit width and height for the fitted area.
     */
    data class NewLatLngBoundsWithSize(
        val bounds: LatLngBounds2,
        val width: Int,
        val height: Int,
        val padding: Int
    ) : CameraUpdate2

    data class NewLatLngZoom(val latLng: LatLng2, val zoom: Float) : CameraUpdate2

    data class ScrollBy(val xPixel: Float, val yPixel: Float) : CameraUpdate2

    data class ZoomTo(val zoom: Float) : CameraUpdate2

    data object ZoomIn : CameraUpdate2

    data object ZoomOut : CameraUpdate2
}
