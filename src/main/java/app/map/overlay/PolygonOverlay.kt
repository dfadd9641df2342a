/*
 * Draws area polygons and a route with optional start and end markers on a MapDelegate.
 * drawPolygons builds two PolygonSpecs from the same point lists and passes both to the map. One
 * spec adds each list as a hole with a zero-width stroke. The other adds each list as points, with
 * stroke and fill colors. showRoute replaces the last route polyline, adds markers, and collects
 * every shown point into one bounds builder so the camera can be fitted to them. routePolyline is
 * the only state kept between calls, and clearRoute acts only on it.
 */
package app.map.overlay

import android.content.Context
import androidx.core.content.ContextCompat
import app.card.dpToPx
import app.di.providers.resolveColor
import app.imaging.ImageFactory
import app.map.CameraUpdate2
import app.map.MapDelegate
import app.map.MarkerOptions2
import app.map.PolygonSpec
import app.map.PolylineSpec
import app.map.Removable
import app.map.model.LatLng2
import app.map.model.LatLngBounds as LatLngBounds2
import app.resources.ColorIds
import app.resources.DrawableIds

class PolygonOverlay(
    private val context: Context,
    private val universalMap: MapDelegate
) : MapOverlay {

    /**
     * Handle of the last polyline added by showRoute. It is removed before a new route is drawn
     * and by clearRoute, but never set back to null.
     */
    private var routePolyline: Removable? = null
    private var cameraIdleListener: CameraUpdate2? = null

    override fun drawPolygons(polygons: List<List<LatLng2>>) {
        val map = universalMap
        addFilledPolygon(map, polygons)
        addOutlinedPolygon(map, polygons)
    }

    /**
     * Each list becomes a set of outer points in a single spec, drawn with the stroke and fill
     * colors and a stroke width of 2.
     */
    private fun addOutlinedPolygon(
        map: MapDelegate,
        polygons: List<List<LatLng2>>
    ) {
        val outlineOptions = PolygonSpec().apply {
            polygons.forEach { addPoints(it) }
            strokeColor = ContextCompat.getColor(context, ColorIds.polygonStroke)
            fillColor = ContextCompat.getColor(context, ColorIds.polygonFill)
            strokeWidth = 2f
        }
        map.addPolygon2(outlineOptions)
    }

    /**
     * Every list goes in as a hole of a spec that has no outer points. Stroke width 0 leaves the
     * hole-stroke color set but not drawn with any width.
     */
    private fun addFilledPolygon(
        map: MapDelegate,
        polygons: List<List<LatLng2>>
    ) {
        val fillOptions = PolygonSpec().apply {
            polygons.forEach { addHole(it) }
            strokeColor = ContextCompat.getColor(context, ColorIds.polygonHoleStroke)
            strokeWidth = 0f
        }
        map.setOnCameraMoveListener(fillOptions)
    }

    /**
     * All parameters are optional. With null or empty routePoints the previous polyline stays on
     * the map, and a null start or end adds no marker. Every drawn point also feeds boundsBuilder.
     */
    fun showRoute(
        routePoints: List<LatLng2>? = null,
        start: LatLng2? = null,
        end: LatLng2? = null,
        fitBounds: Boolean = false
    ) {
        val boundsBuilder = LatLngBounds2.Builder()

        // Only a non-empty route removes and replaces the previous polyline.
        if (!routePoints.isNullOrEmpty()) {
            routePolyline?.remove()
            val polylineOptions = PolylineSpec().apply {
                width = 14f
                color = context.resolveColor(ColorIds.routeLine)
                routePoints.forEach {
                    addPoint(it)
                    boundsBuilder.include(it)
                }
            }
            routePolyline = universalMap.addPolyline2(polylineOptions)
        }

        start?.let {
            val startMarker = MarkerOptions2().apply {
                position = it
                icon = ImageFactory.fromResource(context, DrawableIds.routeStartMarker)
            }
            // The returned marker handle is not stored, so clearRoute and later showRoute calls do
            // not remove this marker.
            universalMap.addMarker2(startMarker).apply { isVisible = true }
            boundsBuilder.include(it)
        }

        end?.let {
            val endMarker = MarkerOptions2().apply {
                position = it
                icon = ImageFactory.fromResource(context, DrawableIds.routeEndMarker)
            }
            universalMap.addMarker2(endMarker).apply { isVisible = true }
            boundsBuilder.include(it)
        }

        // Bounds span every route point plus start and end, whichever were given.
        if (fitBounds) {
            val bounds = boundsBuilder.build()
            // Base padding is 60 on each side, and the top also gets context.dpToPx(60f). For
            // example, if that returns 120, the top is 180 while left, right and bottom stay 60.
            universalMap.setPadding(60, 60 + context.dpToPx(60f).toInt(), 60, 60)
            val cameraUpdate = CameraUpdate2.NewLatLngBounds(bounds, padding = 1)
            cameraIdleListener = cameraUpdate
            universalMap.setOnPolylineClickListener(cameraUpdate)
        }
    }

    /**
     * Removes only the route polyline. Markers from showRoute are not tracked here, and
     * routePolyline keeps its old reference.
     */
    override fun clearRoute() {
        routePolyline?.remove()
    }

    companion object
}
