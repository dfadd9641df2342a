package com.ixbevex.universalmap.model.system.core

import android.annotation.SuppressLint
import com.ixbevex.universalmap.entity.LatLng
import com.google.android.gms.maps.GoogleMap

/**
 * UniversalMap over a Google map: every call goes straight to the wrapped map, and the objects it
 * hands back wrap the Google ones.
 */
class GmsUniversalMap(private val googleMap: GoogleMap) : UniversalMap {

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        googleMap.setPadding(left, top, right, bottom)
    }

    override val cameraPosition: CameraPosition
        get() = GmsCameraPosition(googleMap)

    override var isMyLocationEnabled: Boolean
        get() = googleMap.isMyLocationEnabled
        @SuppressLint("MissingPermission")
        set(value) {
            googleMap.isMyLocationEnabled = value
        }

    override var isIndoorEnabled: Boolean
        get() = googleMap.isIndoorEnabled
        set(value) {
            googleMap.isIndoorEnabled = value
        }

    override fun getProjection(): Projection? = googleMap.projection?.let { GmsProjection(it) }

    override fun getUiSettings(): UiSettings? = googleMap.uiSettings?.let { GmsUiSettings(it) }

    override fun setMinZoomPreference(minZoomPreference: Float) {
        googleMap.setMinZoomPreference(minZoomPreference)
    }

    override fun setMaxZoomPreference(maxZoomPreference: Float) {
        googleMap.setMaxZoomPreference(maxZoomPreference)
    }

    override fun setOnCameraIdleListener(listener: () -> Unit) {
        googleMap.setOnCameraIdleListener { listener() }
    }

    override fun setOnCameraMoveListener(listener: () -> Unit) {
        googleMap.setOnCameraMoveListener { listener() }
    }

    override fun setOnMapLongClickListener(listener: () -> Unit) {
        googleMap.setOnMapLongClickListener { listener() }
    }

    override fun setOnMapClickListener(listener: (LatLng) -> Unit) {
        googleMap.setOnMapClickListener { listener(LatLng(it.latitude, it.longitude)) }
    }

    override fun setOnMapLoadedCallback(listener: () -> Unit) {
        googleMap.setOnMapLoadedCallback { listener() }
    }

    override fun setOnMarkerClickListener(listener: (Marker) -> Boolean) {
        googleMap.setOnMarkerClickListener { listener(GmsMarker(it)) }
    }

    override var mapType: Int
        get() = googleMap.mapType
        set(value) {
            googleMap.mapType = value
        }

    override fun moveCamera(update: CameraUpdate) {
        googleMap.moveCamera((update as GmsCameraUpdate).googleCameraUpdate)
    }

    override fun animateCamera(update: CameraUpdate) {
        googleMap.animateCamera((update as GmsCameraUpdate).googleCameraUpdate)
    }

    override fun addMarker(options: MarkerOptions): Marker =
        GmsMarker(checkNotNull(googleMap.addMarker(options.googleMarkerOptions)))

    override fun addPolyline(options: PolylineOptions): Polyline =
        GmsPolyline(googleMap.addPolyline(options.googlePolylineOptions))

    override fun addPolygon(options: PolygonOptions): Polygon =
        GmsPolygon(googleMap.addPolygon(options.googlePolygonOptions))

    /**
     * The outline is the whole projectable world; the holes already in the options are cut out
     * of it.
     */
    override fun addWorldPolygon(options: PolygonOptions) {
        val worldOutline = listOf(
            com.google.android.gms.maps.model.LatLng(UniversalMap.MAX_LAT, UniversalMap.MIN_LON),
            com.google.android.gms.maps.model.LatLng(UniversalMap.MAX_LAT, 0.0),
            com.google.android.gms.maps.model.LatLng(UniversalMap.MAX_LAT, UniversalMap.MAX_LON),
            com.google.android.gms.maps.model.LatLng(UniversalMap.MIN_LAT, UniversalMap.MAX_LON),
            com.google.android.gms.maps.model.LatLng(UniversalMap.MIN_LAT, 0.0),
            com.google.android.gms.maps.model.LatLng(UniversalMap.MIN_LAT, UniversalMap.MIN_LON)
        )
        googleMap.addPolygon(options.googlePolygonOptions.addAll(worldOutline))
    }

    override fun clear() {
        googleMap.clear()
    }
}
