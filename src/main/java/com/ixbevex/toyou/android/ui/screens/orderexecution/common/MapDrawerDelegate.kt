/*
 * Draws an order's route line, pick-up and drop-off pins and service areas on a UniversalMap.
 * invalidateMap waits until the map view has a settled layout, then calls adjustMap to cap zoom
 * and lock gestures, then showRoute to draw and fit the camera, because fitting bounds needs the
 * view's real size. The route polyline is kept in a field so a later showRoute or clearRoute can
 * remove it, but markers and area polygons are not removed anywhere here.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution.common

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.ixbevex.chat.coreui.R
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.toyou.android.utils.AndroidUtils
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds
import com.ixbevex.universalmap.model.system.core.CameraUpdate
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory
import com.ixbevex.universalmap.model.system.core.MarkerOptions
import com.ixbevex.universalmap.model.system.core.PolygonOptions
import com.ixbevex.universalmap.model.system.core.Polyline
import com.ixbevex.universalmap.model.system.core.PolylineOptions
import com.ixbevex.universalmap.model.system.core.UniversalMap
import com.ixbevex.universalmap.model.utils.BitmapDescriptorFactory
import com.ixbevex.universalmap.ui.view.UniversalMapView

class MapDrawerDelegate(
    private val context: Context,
    private val universalMap: UniversalMap,
) : DrawerMap {

    /**
     * Last drawn route line; it is replaced on each showRoute that receives points and removed by
     * clearRoute.
     */
    private var route: Polyline? = null
    private var boundsTrack: CameraUpdate? = null

    /**
     * Caps zoom at 18, turns off the my-location layer and disables all gestures, so the map
     * behaves as a fixed preview.
     */
    fun adjustMap() {
        universalMap.apply {
            setMaxZoomPreference(MAX_ZOOM)
            isMyLocationEnabled = false
            getUiSettings()?.setAllGesturesEnabled(false)
        }
    }

    fun showRoute(
        points: List<LatLng>? = null,
        pickUpPoint: LatLng? = null,
        dropOffPoint: LatLng? = null,
        isInBounds: Boolean = false,
    ) {
        // A single builder collects the route points and both pins so the camera fit covers all of
        // them.
        val builder = LatLngBounds.Builder()
        if (points != null) {
            // The old line is removed only when new points arrive; calling with null points leaves
            // the previous route on the map.
            route?.remove()
            val polylineOptions = PolylineOptions().apply {
                width(ROUTE_LINE_WIDTH)
                color(AndroidUtils.getCompatColor(context, R.color.cerulean))
                points.forEach {
                    add(it)
                    builder.include(it)
                }
            }
            route = universalMap.addPolyline(polylineOptions)
        }

        if (pickUpPoint != null) {
            val pickUpIcon = BitmapDescriptorFactory.fromResource(
                context, com.ixbevex.toyou.android.R.drawable.ic_taxi_pin_pick_up
            )
            // No handle to the marker is kept, so it cannot be removed later through this class.
            universalMap.addMarker(
                MarkerOptions().position(pickUpPoint).icon(pickUpIcon)
            ).isVisible = true

            builder.include(pickUpPoint)
        }

        if (dropOffPoint != null) {
            val dropOffIcon = BitmapDescriptorFactory.fromResource(
                context, com.ixbevex.toyou.android.R.drawable.ic_taxi_pin_drop_off
            )
            universalMap.addMarker(
                MarkerOptions().position(dropOffPoint).icon(dropOffIcon)
            ).isVisible = true

            builder.include(dropOffPoint)
        }

        if (isInBounds) {
            // In the padding below, the top is 60 plus 60 dp converted by dpToPx, for example 60 +
            // 180 = 240 at density 3, giving the top more room than the other three sides.
            val bounds = builder.build()

            // change padding for left, top, right and bottom
            universalMap.setPadding(
                PADDING, PADDING + (context.dpToPx(PADDING.toFloat()).toInt()), PADDING, PADDING
            )

            // The fitted camera update is stored in boundsTrack and applied at once with
            // moveCamera, with no animation.
            CameraUpdateFactory().newLatLngBounds(bounds, 1).let {
                boundsTrack = it
                universalMap.moveCamera(it)
            }
        }
    }

    /**
     * Draws straight away if the view is already laid out and no layout is pending; otherwise it
     * defers the same work to the next layout change. Unlike showRoute, isInBounds defaults to
     * true here.
     */
    fun invalidateMap(
        mapView: UniversalMapView,
        routePoints: List<LatLng>?,
        pickUpGeoPoint: LatLng?,
        dropOffGeoPoint: LatLng?,
        isInBounds: Boolean = true,
    ) {
        (mapView as View).apply {
            if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                adjustMap()
                showRoute(
                    routePoints, pickUpGeoPoint, dropOffGeoPoint, isInBounds
                )
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int

                    ) {
                        // The listener removes itself first, so the route is drawn once and not
                        // again on every later layout change.
                        v.removeOnLayoutChangeListener(this)

                        adjustMap()
                        showRoute(
                            routePoints, pickUpGeoPoint, dropOffGeoPoint, isInBounds
                        )
                    }
                })
            }

            // Runs on both paths right away, not after the deferred draw.
            mapView.isClickable = false
        }
    }

    /**
     * Shading goes first, then the outlines mark the edge of each area.
     */
    override fun showAreas(polygons: List<List<LatLng>>) {
        drawWelleLorPolygon(universalMap, polygons)
        drawWelleLorBoundaries(universalMap, polygons)
    }

    private fun drawWelleLorPolygon(universalMap: UniversalMap, includedPoints: List<List<LatLng>>) {
        // Each area becomes a hole in a polygon that covers the world, so everything outside the
        // areas is shaded and the areas stay clear.
        universalMap.addWorldPolygon(PolygonOptions().apply {
            includedPoints.forEach {
                addHole(it)
            }
            fillColor(ContextCompat.getColor(context, com.ixbevex.android.apps.toyou.R.color.dusty))
            strokeWidth(0f)
        })
    }

    private fun drawWelleLorBoundaries(universalMap: UniversalMap, includedPoints: List<List<LatLng>>) {
        // One outline polygon per area, with a transparent fill and a stroke width of 2.
        includedPoints.forEach { area ->
            universalMap.addPolygon(PolygonOptions().apply {
                add(area)
                fillColor(ContextCompat.getColor(context, R.color.transparent))
                strokeColor(ContextCompat.getColor(context, com.ixbevex.android.apps.toyou.R.color.de_york))
                strokeWidth(2f)
            })
        }
    }

    /**
     * Removes only the polyline; pins and area polygons stay on the map.
     */
    override fun clearRoute() {
        route?.remove()
    }

    companion object {
        const val ROUTE_LINE_WIDTH = 14f
        private const val PADDING = 60
        private const val MAX_ZOOM = 18f
    }
}
