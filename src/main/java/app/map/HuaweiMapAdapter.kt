/*
 * Implements MapDelegate on top of a HuaweiMap. The camera, UI-settings and projection wrappers
 * are built on first use and then reused. Add methods turn app specs into Huawei options through
 * the map.conversion extensions and return the created SDK object wrapped in a handle. Listener
 * setters convert Huawei LatLng to LatLng2 before invoking the app callback.
 * setOnCameraMoveListener draws two hemisphere rectangles from a PolygonSpec, each keeping only
 * the holes that lie strictly inside it.
 */
package app.map

import app.map.model.LatLng2
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.model.LatLng
import map.conversion.toCameraUpdate
import map.conversion.toLatLng
import map.conversion.toMarkerOptions
import map.conversion.toPolygonOptions
import map.conversion.toPolylineOptions

/**
 * A MapDelegate implementation that wraps the Huawei Map SDK.
 */
class HuaweiMapAdapter(private val huaweiMap: HuaweiMap) : MapDelegate {

    /**
     * HuaweiCameraState snapshots its initial values when this property is first read, not when
     * the adapter is built.
     */
    override val cameraPosition: HuaweiCameraState by lazy { HuaweiCameraState(huaweiMap) }

    override val uiSettings: HuaweiUiSettings by lazy { HuaweiUiSettings(huaweiMap.uiSettings) }

    override val projection: HuaweiMapProjection by lazy { HuaweiMapProjection(huaweiMap.projection) }

    override fun setOnMapLoadedCallback(listener: () -> Unit) {
        huaweiMap.setOnMapLoadedCallback(listener)
    }

    override fun setOnMapClickListener(function: ((LatLng2) -> Unit)?) {
        // Wired to the SDK's long-click event; a null function still installs a listener, which
        // then does nothing.
        huaweiMap.setOnMapLongClickListener { latLng ->
            function?.invoke(LatLng2(latLng.latitude, latLng.longitude))
        }
    }

    override fun clear() {
        huaweiMap.clear()
    }

    override fun setOnCameraIdleListener(function: (() -> Unit)?) {
        huaweiMap.setOnCameraMoveListener(function?.let { callback -> HuaweiMap.OnCameraMoveListener { callback() } })
    }

    override fun moveCameraTo(update: CameraUpdate2) {
        huaweiMap.moveCamera(update.toCameraUpdate())
    }

    override fun setOnMyLocationButtonClickListener(function: (() -> Unit)?) {
        huaweiMap.setOnCameraIdleListener(function?.let { callback -> HuaweiMap.OnCameraIdleListener { callback() } })
    }

    override fun addPolygon2(options: PolygonSpec): Polygon2 {
        val polygon =
            huaweiMap.addPolygon(options.toPolygonOptions())
        return HuaweiPolygonHandle(polygon)
    }

    override fun addPolyline2(options: PolylineSpec): Polyline2 {
        val polyline = huaweiMap.addPolyline(options.toPolylineOptions())
        return HuaweiPolylineHandle(polyline)
    }

    override fun addMarker2(options: MarkerOptions2): Marker2 {
        val marker = huaweiMap.addMarker(options.toMarkerOptions())
        return HuaweiMarkerHandle(marker)
    }

    override fun setOnMarkerClickListener(function: ((Marker2) -> Boolean)?) {
        // A null function leaves any earlier marker-click listener in place. Each click wraps the
        // SDK marker in a new HuaweiMarkerHandle, and the callback's Boolean goes straight back to
        // the SDK.
        function?.let {
            huaweiMap.setOnMarkerClickListener { marker -> it(HuaweiMarkerHandle(marker)) }
        }
    }

    override fun setOnMarkerDragListener(function: ((LatLng2) -> Unit)?) {
        huaweiMap.setOnMapClickListener { latLng -> function?.invoke(LatLng2(latLng.latitude, latLng.longitude)) }
    }

    override fun setOnCircleClickListener(update: CameraUpdate2) {
        // Animates the camera, whereas moveCameraTo applies the same kind of update immediately.
        huaweiMap.animateCamera(update.toCameraUpdate())
    }

    override fun setIndoorEnabled(enabled: Boolean) {
        huaweiMap.setIndoorEnabled(enabled)
    }

    override fun setMapType(mapType: Int) {
        huaweiMap.mapType = mapType
    }

    override fun setMaxZoomPreference(maxZoom: Float) {
        huaweiMap.setMaxZoomPreference(maxZoom)
    }

    override fun setMinZoomPreference(minZoom: Float) {
        huaweiMap.setMinZoomPreference(minZoom)
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        // The button flag is read first and written back after my-location changes, so the button
        // setting stays as it was before this call.
        val isMyLocationButtonEnabled = huaweiMap.uiSettings.isMyLocationButtonEnabled

        huaweiMap.isMyLocationEnabled = enabled

        huaweiMap.uiSettings.isMyLocationButtonEnabled = isMyLocationButtonEnabled
    }

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        huaweiMap.setPadding(left, top, right, bottom)
    }

    override fun setOnCameraMoveListener(options: PolygonSpec) {
        // Holes lying entirely in the eastern hemisphere.
        val eastPositiveHulls = mutableListOf<Iterable<LatLng2>>()
        // Example: a hole with longitudes 10 and 20 lands here, while one spanning -5 to 5 fits
        // neither range and is drawn in neither ring. An empty hole passes both checks.
        options.holes.forEach { hulls ->
            if (hulls.all { eastRange.contains(it.longitude) }){
                eastPositiveHulls.add(hulls)
            }
        }
        val eastHoles = eastPositiveHulls.map { hull -> hull.map { it.toLatLng() } }

        // Holes lying entirely in the western hemisphere.
        val westPositiveHulls = mutableListOf<Iterable<LatLng2>>()
        options.holes.forEach { hulls ->
            if (hulls.all { westRange.contains(it.longitude) }) {
                westPositiveHulls.add(hulls)
            }
        }
        val westHoles = westPositiveHulls.map { hull -> hull.map { it.toLatLng() } }

        // The polygon is drawn as one ring per hemisphere, each cut by its own holes.
        val polygonOptions = options.toPolygonOptions()
        // Both calls reuse one options object, and each replaces its points and holes before
        // adding a polygon. The spec's own points are never drawn here, and the east polygon is
        // added first.
        addPolygonRings(polygonOptions, eastRing, eastHoles)
        addPolygonRings(polygonOptions, westRing, westHoles)
    }

    private companion object {
        const val MAX_WEST_LATITUDE = -85.1054596961173
        const val MAX_WEST_LONGITUDE = -180
        const val MAX_EAST_LATITUDE = 85.1054596961173
        const val MAX_EAST_LONGITUDE = 180

        // Keeps each ring just off the 0° and 180° meridians.
        const val adjustBy = .0000000000001
    }

    /**
     * With adjustBy at 1e-13 the bounds are 1e-13..180-1e-13 and -180+1e-13..-1e-13, so longitudes
     * of exactly 0, 180 or -180 fall in neither range.
     */
    private val eastRange = adjustBy..(MAX_EAST_LONGITUDE - adjustBy)
    private val westRange = (MAX_WEST_LONGITUDE + adjustBy)..(-adjustBy)

    /**
     * Five points, the last closing on the first. The ring runs along the lower latitude bound
     * from just west of 0° to just east of -180°, up to the upper bound, back east, then down.
     */
    private val westRing =
            listOf(
            LatLng(MAX_WEST_LATITUDE, 0.0 - adjustBy),
            LatLng(MAX_WEST_LATITUDE, MAX_WEST_LONGITUDE + adjustBy),
            LatLng(MAX_EAST_LATITUDE, MAX_WEST_LONGITUDE + adjustBy),
            LatLng(MAX_EAST_LATITUDE, 0.0 - adjustBy),
            LatLng(MAX_WEST_LATITUDE, 0.0 - adjustBy),
        )

    /**
     * The same rectangle mirrored into positive longitudes, between adjustBy and 180 minus
     * adjustBy.
     */
    private val eastRing =
        listOf(
            LatLng(MAX_WEST_LATITUDE, adjustBy),
            LatLng(MAX_WEST_LATITUDE, MAX_EAST_LONGITUDE - adjustBy),
            LatLng(MAX_EAST_LATITUDE, MAX_EAST_LONGITUDE - adjustBy),
            LatLng(MAX_EAST_LATITUDE, adjustBy),
            LatLng(MAX_WEST_LATITUDE, adjustBy),
        )

    private fun addPolygonRings(
        options: com.huawei.hms.maps.model.PolygonOptions,
        eastLngLatRing: List<LatLng>,
        holes: List<List<LatLng>>
    ) {
        // Clearing first keeps the previous call's holes and points out of this polygon.
        options.holes.clear()
        options.holes.addAll(holes)

        options.points.clear()
        options.points.addAll(eastLngLatRing)

        HuaweiPolygonHandle(huaweiMap.addPolygon(options))
    }
}
