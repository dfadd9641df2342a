/*
 * Provider-independent contract for driving a map. Callers configure it, register listeners, move
 * the camera with CameraUpdate values and add shapes built from the option builders. In return
 * they get Marker, Polyline and Polygon handles.
 */
package com.ixbevex.universalmap.model.system.core

import com.ixbevex.universalmap.entity.LatLng

interface UniversalMap {

    fun setPadding(left: Int, top: Int, right: Int, bottom: Int)

    val cameraPosition: CameraPosition
    var isMyLocationEnabled: Boolean
    var isIndoorEnabled: Boolean
    fun getProjection(): com.ixbevex.universalmap.model.system.core.Projection?
    fun getUiSettings(): UiSettings?

    fun setMinZoomPreference(minZoomPreference: Float)
    fun setMaxZoomPreference(maxZoomPreference: Float)
    fun setOnCameraIdleListener(listener: () -> Unit)
    fun setOnCameraMoveListener(listener: () -> Unit)
    /**
     * The long-click listener receives no coordinates, unlike the click listener below it.
     */
    fun setOnMapLongClickListener(listener: () -> Unit)
    fun setOnMapClickListener(listener: (LatLng) -> Unit)
    fun setOnMapLoadedCallback(listener: () -> Unit)
    fun setOnMarkerClickListener(listener: (Marker) -> Boolean)

    var mapType: Int
    fun moveCamera(update: CameraUpdate)
    fun animateCamera(update: CameraUpdate)

    fun addMarker(options: MarkerOptions): Marker
    fun addPolyline(options: PolylineOptions): Polyline
    fun addPolygon(options: PolygonOptions): Polygon
    /**
     * Returns no handle, unlike addPolygon, so the added shape cannot be referenced later.
     */
    fun addWorldPolygon(options: PolygonOptions)
    fun clear()

    companion object {
        // Codes for mapType, 0 to 4, matching Google's GoogleMap.MAP_TYPE constants.
        const val MAP_TYPE_NONE = 0
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
        const val MAP_TYPE_TERRAIN = 3
        const val MAP_TYPE_HYBRID = 4

        const val MIN_LAT = -85.1054596961173
        const val MAX_LAT = 85.1054596961173

        const val MIN_LON = -179.9999999999999
        const val MAX_LON = 179.9999999999999

    }

}
