/*
 * Google-backed implementation of the camera update contract. Each method converts the library's
 * LatLng, LatLngBounds or CameraPosition into fresh Google model objects, calls the matching
 * static Google CameraUpdateFactory method, and wraps the result in GmsCameraUpdate. It holds no
 * state, so one instance can serve every call.
 */
package com.ixbevex.universalmap.model.system.core

import android.graphics.Point
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds

class GmsCameraUpdateFactory : CameraUpdateFactory.CameraUpdateFactoryInterface {
    override fun zoomTo(zoom: Float): CameraUpdate {
        return GmsCameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(zoom))
    }

    override fun zoomIn(): CameraUpdate {
        return GmsCameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.zoomIn())
    }

    override fun zoomOut(): CameraUpdate {
        return GmsCameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.zoomOut())
    }

    override fun scrollBy(xPixel: Float, yPixel: Float): CameraUpdate {
        return GmsCameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.scrollBy(xPixel, yPixel))
    }

    override fun zoomBy(amount: Float): CameraUpdate {
        return GmsCameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.zoomBy(amount))
    }

    /**
     * focus is passed straight through as a screen Point.
     */
    override fun zoomBy(amount: Float, focus: Point): CameraUpdate {
        return GmsCameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.zoomBy(amount, focus))
    }

    /**
     * Copies the four fields one at a time; with a GmsCameraPosition each read hits the live map,
     * so a moving camera can yield mixed values.
     */
    override fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate {
        return GmsCameraUpdate(
            com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(
                com.google.android.gms.maps.model.CameraPosition(
                    com.google.android.gms.maps.model.LatLng(cameraPosition.target.latitude, cameraPosition.target.longitude),
                    cameraPosition.zoom,
                    cameraPosition.tilt,
                    cameraPosition.bearing
                )
            )
        )
    }

    /**
     * Only latitude and longitude are copied; zoom stays as the map already has it.
     */
    override fun newLatLng(latLng: LatLng): CameraUpdate {
        return GmsCameraUpdate(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLng(
                com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude)
            )
        )
    }

    override fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate {
        return GmsCameraUpdate(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                com.google.android.gms.maps.model.LatLng(latLng.latitude, latLng.longitude), zoom
            )
        )
    }

    /**
     * Corners are copied into a new Google LatLngBounds, whose constructor rejects a southwest
     * latitude greater than the northeast one. Such bounds therefore fail here rather than when
     * the update is applied.
     */
    override fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate {
        return GmsCameraUpdate(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(
                com.google.android.gms.maps.model.LatLngBounds(
                    com.google.android.gms.maps.model.LatLng(bounds.southwest.latitude, bounds.southwest.longitude),
                    com.google.android.gms.maps.model.LatLng(bounds.northeast.latitude, bounds.northeast.longitude)
                ), padding
            )
        )
    }

    /**
     * Same conversion as above, but width and height give the pixel size of the box Google fits
     * the bounds into, together with padding.
     */
    override fun newLatLngBounds(
        bounds: LatLngBounds,
        width: Int,
        height: Int,
        padding: Int
    ): CameraUpdate {
        return GmsCameraUpdate(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(
                com.google.android.gms.maps.model.LatLngBounds(
                    com.google.android.gms.maps.model.LatLng(bounds.southwest.latitude, bounds.southwest.longitude),
                    com.google.android.gms.maps.model.LatLng(bounds.northeast.latitude, bounds.northeast.longitude)
                ), width, height, padding
            )
        )
    }
}
