/*
 * Shows a static route preview on a map. A caller must call init first: its getMapAsync callback
 * configures the map, stores it in googleMap, then runs onMapReady with this view as receiver.
 * showRouteWithDestinations draws the polyline, adds source and destination markers, and fits the
 * camera to every collected point. Until the map is ready, googleMap is null, so route, marker and
 * camera calls made earlier do nothing and are not replayed.
 */
package com.ixbevex.orders.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.universalmap.model.utils.BitmapDescriptorFactory
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory
import com.ixbevex.universalmap.model.system.core.UniversalMap as MapDelegate
import com.ixbevex.universalmap.model.system.core.Marker as Marker2
import com.ixbevex.universalmap.model.system.core.MarkerOptions as MarkerOptions2
import com.ixbevex.universalmap.model.system.core.PolylineOptions as PolylineSpec
import com.ixbevex.universalmap.entity.LatLng as LatLng2
import com.ixbevex.universalmap.entity.LatLngBounds as LatLngBounds2
import app.resources.ColorIds
import app.resources.DrawableIds
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.universalmap.ui.view.UniversalMapView

class OrderMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0): UniversalMapView(context, attrs, defStyleAttr) {

    /**
     * Set only in setupMap; every drawing helper goes through ?. on it.
     */
    private var googleMap: MapDelegate? = null

    fun showRouteWithDestinations(
        points: List<LatLng2>?,
        sourceLocation: Location?,
        destinationLocation: Location?
    ) {
        // The route is drawn before the markers, and the camera moves last so it can cover the
        // route points and both locations.
        drawRoute(points)
        addLocationMarker(sourceLocation, DrawableIds.sourceMarker)
        addLocationMarker(destinationLocation, DrawableIds.destinationMarker)
        moveCameraToBounds(points, sourceLocation, destinationLocation)
    }

    /**
     * onMapReady runs only after setupMap has stored the map, so drawing inside it reaches the
     * live map.
     */
    fun init(onMapUnavailable: (() -> Unit)?, onMapReady: OrderMapView.() -> Unit) {
        getMapAsync {
            setupMap(it, onMapUnavailable)
            onMapReady()
        }
    }

    private fun setupMap(map: MapDelegate, onMapUnavailable: (() -> Unit)?) {
        val padding = dpToPx(20)
        // The top inset totals 80dp (60 plus the shared 20), more than the 20dp on the other
        // sides.
        val paddingTop = dpToPx(60) + padding
        map.isMyLocationEnabled = false
        // The map is static: gestures off, and a map or marker click calls onMapUnavailable
        // instead.
        map.getUiSettings()?.setAllGesturesEnabled(false)
        map.setMaxZoomPreference(MAX_ZOOM_INDEX.toFloat())
        map.setPadding(padding, paddingTop, padding, padding)
        // A map tap goes through onMarkerClick and a marker tap through onMapClick; both only
        // invoke onMapUnavailable, which may be null.
        map.setOnMapClickListener { onMarkerClick(onMapUnavailable, it) }
        map.setOnMarkerClickListener { onMapClick(onMapUnavailable, it) }

        googleMap = map
    }

    private fun onMarkerClick(
        onMapUnavailable: (() -> Unit)?,
        it: LatLng2) {

        onMapUnavailable?.invoke()
    }

    private fun onMapClick(
        onMapUnavailable: (() -> Unit)?,
        it: Marker2): Boolean {

        onMapUnavailable?.invoke()
        // Returning true reports the marker click as handled.
        return true
    }

    private fun Location.toLatLng() =
        LatLng2(lat, lng)

    private fun moveCameraToBounds(
        routeOverlayPoints: List<LatLng2>?,
        sourceLocation: Location?,
        destinationLocation: Location?
    ) {
        val points = collectPoints(routeOverlayPoints, sourceLocation, destinationLocation)

        // With no route points and no locations there is nothing to fit, so the camera stays where
        // it is.
        if (points.isEmpty()) {
            return
        }

        val bounds = buildBounds(points)
        // This 1dp padding is applied on top of the map padding set in setupMap.
        googleMap?.moveCamera(
                CameraUpdateFactory().newLatLngBounds(bounds, dpToPx(1)))
    }

    private fun addLocationMarker(location: Location?, drawableResId: Int) {
        location?.toLatLng()?.let { latLng ->
            googleMap?.addMarker(
                MarkerOptions2()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(context, drawableResId))
            )
        }
    }

    private fun drawRoute(points: List<LatLng2>?) {
        // A null route draws nothing, while an empty list still adds a polyline with no points.
        points ?: return

        googleMap?.addPolyline(
            PolylineSpec()
                .apply {
                    width(dpToPx(5).toFloat())
                    // The line is 5dp wide and uses the routeLine color resource.
                    color(ContextCompat.getColor(context, ColorIds.routeLine))
                    points.forEach { add(it) }
                }
        )
    }

    private fun buildBounds(
        points: List<LatLng2>
    ) = LatLngBounds2.Builder()
        .apply {
            points.forEach { include(it) }
        }
        .build()

    private fun collectPoints(
        routeOverlayPoints: List<LatLng2>?,
        vararg locations: Location?
    ) = routeOverlayPoints.orEmpty().toMutableList().apply {
        // Route points come first and then the non-null locations; for example, 10 route points
        // plus both locations give 12 points.
        addAll(locations.mapNotNull { it?.toLatLng() })
    }

    private companion object {
        /**
         * Caps how far the map can zoom in, which limits the bounds fit when all points lie close
         * together or coincide.
         */
        const val MAX_ZOOM_INDEX = 18
    }
}
