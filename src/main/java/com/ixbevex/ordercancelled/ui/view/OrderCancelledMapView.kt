/*
 * Shows a cancelled order's route line and its start and end markers on a map whose camera is
 * fitted to them. runWhenMapReady waits for a finished layout, then asks for the map
 * asynchronously. MapReadyCallback configures the map and stores it in googleMap before it calls
 * the caller's callback. Every drawing step returns silently while googleMap is null, so
 * showLocations only has an effect when it is called after the ready callback. The camera bounds
 * cover the route points and both locations.
 */
package com.ixbevex.ordercancelled.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.card.dpToPx
import app.card.dpToPxInt
import app.card.getColorCompat
import app.imaging.ImageFactory
import app.map.CameraMove
import app.map.MapDelegate
import app.map.MarkerSpec
import app.map.PolylineSpec
import app.map.model.MapBounds
import app.map.model.MapPoint
import app.resources.R
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.universalmap.ui.view.UniversalMapView

class OrderCancelledMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UniversalMapView(context, attrs, defStyleAttr) {

    /**
     * Setup runs before the caller's callback, so googleMap is already set when onMapReady runs.
     */
    private class MapReadyCallback(
        private val view: OrderCancelledMapView,
        private val mapClickCallback: (() -> Unit)?,
        private val mapReadyCallback: () -> Unit
    ) : Function1<MapDelegate, Unit> {
        override fun invoke(map: MapDelegate) {
            view.applyMapSetup(map, mapClickCallback)
            mapReadyCallback()
        }
    }

    private fun applyMapSetup(
        map: MapDelegate,
        onMapClickedCallback: (() -> Unit)?
    ) {
        // Only the top side gets the extra 60 dp, which is added to 60 raw pixels. At a density of
        // 2, for example, that gives 180 px at the top and 60 px on the other sides.
        val topPadding = dpToPxInt(60)
        map.isMyLocationEnabled = false
        map.uiSettings.setAllGesturesEnabled(false)
        // The zoom cap keeps bounds that cover almost a single point, such as equal from and to,
        // from zooming in past 18.
        map.setMaxZoomPreference(18f)
        map.setPadding(60, 60 + topPadding, 60, 60)
        map.setOnMapClickListener { onMapClickedCallback?.invoke() }
        googleMap = map
    }

    fun showLocations(
        routePoints: List<MapPoint>?,
        from: Location?,
        to: Location?
    ) {
        newPolylineRouteSetter(routePoints)

        addLocationMarker(from, R.drawable.ic_route_source)
        addLocationMarker(to, R.drawable.ic_route_target)

        moveCameraToBounds(routePoints, from, to)
    }

    private fun Location.toLatLng(): MapPoint? = MapPoint(lat, lng)

    private fun addLocationMarker(location: Location?, drawableRes: Int) {
        val map = googleMap ?: return
        val latLng = location?.toLatLng() ?: return

        val markerOptions = MarkerSpec().apply {
            position(latLng)
            icon(ImageFactory.fromResource(context, drawableRes))
        }
        map.addMarker(markerOptions)?.setVisible(true)
    }

    private fun newPolylineRouteSetter(points: List<MapPoint>?) {
        val latLngPoints = points ?: return
        val mMap = googleMap ?: return

        val polylineOptions = PolylineSpec().apply {
            width(dpToPx(14f))
            color(context.getColorCompat(R.color.route_line))
            addPoints(latLngPoints)
        }
        mMap.addPolyline(polylineOptions)
    }

    private fun moveCameraToBounds(
        routePoints: List<MapPoint>?,
        from: Location?,
        to: Location?
    ) {
        val allPoints = collectPoints(routePoints, from, to)
        // The list is empty when there are no route points and both locations are null, and the
        // camera then stays where it is.
        if (allPoints.isEmpty()) return

        val bounds = buildBounds(allPoints)
        val mMap = googleMap ?: return

        mMap.moveCamera(
            CameraMove.ToBounds(bounds, dpToPxInt(1))
        )
    }

    private fun collectPoints(routePoints: List<MapPoint>?, vararg locations: Location?): List<MapPoint> {
        // A mutable copy leaves the caller's list untouched. The order is the route points first,
        // then from, then to, and null locations are dropped.
        val coordinates = routePoints.orEmpty().toMutableList()
        val locationPoints = locations.mapNotNull { it?.toLatLng() }
        coordinates.addAll(locationPoints)
        return coordinates
    }

    private fun buildBounds(points: List<MapPoint>): MapBounds {
        val boundsBuilder = MapBounds.Builder()
        points.forEach { boundsBuilder.include(it) }
        return boundsBuilder.build()
    }

    fun runWhenMapReady(
        onMapReady: () -> Unit,
        mapClickCallback: (() -> Unit)? = null
    ) {
        // A view that has not been laid out, or has a layout pending, waits for its next layout
        // pass. The listener removes itself, so each call requests the map once.
        if (!isLaidOut || isLayoutRequested) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View?,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    view?.removeOnLayoutChangeListener(this)
                    getMapAsync(MapReadyCallback(this@OrderCancelledMapView, mapClickCallback, onMapReady))
                }
            })
        } else {
            getMapAsync(MapReadyCallback(this, mapClickCallback, onMapReady))
        }
    }

    /**
     * Null until MapReadyCallback runs. Markers, the polyline and camera moves are skipped while
     * it is null.
     */
    private var googleMap: MapDelegate? = null
}
