/*
 * Builds camera changes through an interchangeable backend: every public method forwards its
 * arguments unchanged to one CameraUpdateFactoryInterface instance and returns what it produces.
 * The backend is created lazily on the first call and reused afterwards. Here it is always the
 * Google implementation, so returned updates are GmsCameraUpdate wrappers.
 */
package com.ixbevex.universalmap.model.system.core

import android.graphics.Point
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds

class CameraUpdateFactory {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still create only one
     * backend.
     */
    private val internalFactory: CameraUpdateFactoryInterface by lazy {
        GmsCameraUpdateFactory()
    }

    fun zoomTo(zoom: Float): CameraUpdate {
        return internalFactory.zoomTo(zoom)
    }

    fun zoomIn(): CameraUpdate {
        return internalFactory.zoomIn()
    }

    fun zoomOut(): CameraUpdate {
        return internalFactory.zoomOut()
    }

    fun scrollBy(xPixel: Float, yPixel: Float): CameraUpdate {
        return internalFactory.scrollBy(xPixel, yPixel)
    }

    fun zoomBy(amount: Float): CameraUpdate {
        return internalFactory.zoomBy(amount)
    }

    fun zoomBy(amount: Float, focus: Point): CameraUpdate {
        return internalFactory.zoomBy(amount, focus)
    }

    fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate {
        return internalFactory.newCameraPosition(cameraPosition)
    }

    fun newLatLng(latLng: LatLng): CameraUpdate {
        return internalFactory.newLatLng(latLng)
    }

    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate {
        return internalFactory.newLatLngZoom(latLng, zoom)
    }

    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate {
        return internalFactory.newLatLngBounds(bounds, padding)
    }

    /**
     * Width, height and padding pass through unchanged as integers; this class does no validation.
     */
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate {
        return internalFactory.newLatLngBounds(bounds, width, height, padding)
    }

    /**
     * Contract a map backend must implement; adding a method here requires a matching forwarding
     * method in the factory and an override in each implementation.
     */
    interface CameraUpdateFactoryInterface {
        fun zoomTo(zoom: Float): CameraUpdate
        fun zoomIn(): CameraUpdate
        fun zoomOut(): CameraUpdate
        fun scrollBy(xPixel: Float, yPixel: Float): CameraUpdate
        fun zoomBy(amount: Float): CameraUpdate
        fun zoomBy(amount: Float, focus: Point): CameraUpdate
        fun newCameraPosition(cameraPosition: CameraPosition): CameraUpdate
        fun newLatLng(latLng: LatLng): CameraUpdate
        fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate
        fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate
        fun newLatLngBounds(
            bounds: LatLngBounds,
            width: Int,
            height: Int,
            padding: Int
        ): CameraUpdate
    }
}
