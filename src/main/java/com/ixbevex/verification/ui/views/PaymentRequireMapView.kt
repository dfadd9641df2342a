/*
 * Renders a non-interactive lite map that draws a route polyline, pickup and dropoff markers, and
 * fits the camera to all of them. Callers must go through whenMapReady first. It waits for layout
 * when needed, then configureMap stores the map instance. showRoute and its helpers read that
 * stored map, and they silently do nothing while it is still null.
 */
package com.ixbevex.verification.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.universalmap.ui.view.UniversalLiteMapView
import designsystem.Colors
import designsystem.Drawables
import app.card.dpToPx
import app.card.getColorCompat
import geometry.GeoBounds
import app.banner.GeoPoint
import mapicons.MarkerIcons
import maps.CameraMove
import maps.MarkerConfig
import maps.PolylineConfig
import com.ixbevex.universalmap.model.system.core.UniversalMap

class PaymentRequireMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : UniversalLiteMapView(context, attrs, defStyleAttr) {

    private var map: UniversalMap? = null

    /**
     * When the view already has a settled layout, the map is requested at once. Otherwise a
     * one-shot layout listener defers the request until the next layout pass. onMapReady always
     * runs after configureMap, so showRoute called from it sees a non-null map.
     */
    fun whenMapReady(onMapReady: () -> Unit) {
        if (isLaidOut && !isLayoutRequested) {
            getMapAsync { googleMap ->
                configureMap(googleMap)
                onMapReady()
            }
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing the listener first stops later layout passes from requesting and
                    // reconfiguring the map again.
                    removeOnLayoutChangeListener(this)
                    getMapAsync { googleMap ->
                        configureMap(googleMap)
                        onMapReady()
                    }
                }
            })
        }
    }

    fun showRoute(
        polyline: List<GeoPoint>?,
        pickup: Location?,
        dropoff: Location?,
    ) {
        drawPolyline(polyline)
        addMarker(pickup, Drawables.pickupMarker)
        addMarker(dropoff, Drawables.dropoffMarker)

        // The camera uses the same inputs as the drawing, so the bounds cover the polyline plus
        // both markers even when some of them are absent.
        moveCameraToBounds(polyline, pickup, dropoff)
    }


    private fun drawPolyline(points: List<GeoPoint>?) {
        // A null or empty list adds no polyline, but showRoute still places the markers and moves
        // the camera.
        if (points.isNullOrEmpty()) return

        map?.let { m ->
            val poly = PolylineConfig().apply {
                width(14f)
                color(context.getColorCompat(Colors.route))
                addAll(points)
            }
            m.addPolyline(poly)
        }
    }

    private fun addMarker(location: Location?, mapViewRes: Int) {
        location ?: return
        val p = toLatLng(location)
        val googleMap = map ?: return

        val opts = MarkerConfig().apply {
            position(p)
            icon(MarkerIcons.fromResource(context, mapViewRes))
        }

        // addMarker can return null, in which case nothing is made visible.
        googleMap.addMarker(opts)?.isVisible = true
    }

    private fun toLatLng(location: Location): GeoPoint {
        return GeoPoint(
            location.latitude,
            location.longitude
        )
    }

    private fun moveCameraToBounds(
        polyline: List<GeoPoint>?,
        pickup: Location?,
        dropoff: Location?,
    ) {
        val allPoints = collectPoints(polyline, pickup, dropoff)
        // With no polyline points and both locations null there is nothing to bound, so the camera
        // stays where it is.
        if (allPoints.isEmpty()) return

        val bounds = buildRouteBounds(allPoints)
        map?.moveCamera(
            CameraMove.FitBounds(
                bounds,
                1
            )
        )
    }

    private fun collectPoints(
        polyline: List<GeoPoint>?,
        vararg locations: Location?,
    ): List<GeoPoint> {
        // For example, a 3-point polyline with pickup set and dropoff null yields 4 points. The
        // polyline is copied first, then the pickup point is appended, and mapNotNull drops the
        // null dropoff.
        val result = polyline.orEmpty().toMutableList()

        locations
            .mapNotNull { it?.let(::toLatLng) }
            .forEach { result += it }

        return result
    }

    private fun buildRouteBounds(points: List<GeoPoint>): GeoBounds {
        return GeoBounds.Builder().apply {
            points.forEach { include(it) }
        }.build()
    }

    private companion object

    private fun configureMap(googleMap: UniversalMap) {
        // Map padding keeps the fitted route clear of the edges, with a larger inset at the top.
        val topPadding = dpToPx(60) + 60
        googleMap.setMaxZoom(18f)
        // Disabling clicks on the view, interaction on the map and the toolbar makes the map a
        // static preview.
        this.setClickable(false)
        googleMap.setInteractive(false)
        googleMap.uiSettings().setToolbarEnabled(false)
        googleMap.setPadding(
            60,
            topPadding,
            60,
            60,
        )
        // map is assigned last, after every setting is applied, so the helpers only ever see a
        // configured map.
        map = googleMap
    }
}
