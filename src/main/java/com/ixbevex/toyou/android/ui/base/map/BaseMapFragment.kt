/*
 * Shows an order on a map and forwards map, permission and lifecycle events to a presenter that
 * decides what to draw. The flow starts in onViewCreated, which hands the arguments to the
 * presenter, starts the map view and waits for the map asynchronously. onMapReady stores the map
 * and only then asks the presenter to check permission. After that the presenter calls back into
 * this view to place markers, move the camera or request permission. The pickup, drop-off and
 * driver marker fields and the free-driver list are the shared drawing state, and clearMap resets
 * them together. Every marker and camera method reads universalMap, so none may run before
 * onMapReady.
 */
package com.ixbevex.toyou.android.ui.base.map

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes

import com.ixbevex.corestomp.entity.StompDriverLocation
import com.ixbevex.coreui.utils.extensions.launch
import com.ixbevex.coreui.utils.extensions.PermissionsResult
import com.ixbevex.coreui.utils.extensions.registerForPermissionResult
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.ui.base.mvp.raw.BaseFragment
import com.ixbevex.toyou.android.ui.dialog.DialogFactory
import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds
import com.ixbevex.universalmap.model.system.core.BitmapDescriptor
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory
import com.ixbevex.universalmap.model.system.core.Marker
import com.ixbevex.universalmap.model.system.core.MarkerOptions
import com.ixbevex.universalmap.model.system.core.UniversalMap
import com.ixbevex.universalmap.model.utils.BitmapDescriptorFactory
import com.ixbevex.universalmap.ui.view.UniversalMapView

import timber.log.Timber

abstract class BaseMapFragment<PresenterType : BaseMapPresenter> : BaseFragment<PresenterType>(),
    BaseMapView {

    companion object {
        const val PARAM_ORDER = "param_order"
        /**
         * Zoom limits are applied in onMapReady, and INITIAL_ZOOM is converted to a float when
         * zooming to a single point.
         */
        private const val MIN_ZOOM = 3f
        private const val MAX_ZOOM = 18f
        private const val INITIAL_ZOOM = 12
        private const val DRIVER_MARKER_ANCHOR_V = 0.5f
        private const val DRIVER_MARKER_ANCHOR_V1 = 0.5f

        const val GO_TO_SETTINGS_DIALOG_TAG = "go_to_settings_tag"

        /**
         * Matched in onActivityResult to recognise the result of the resolution started by
         * startResolutionForResult.
         */
        private const val CHECK_LOCATION_SERVICE_REQUEST_CODE = 100
    }

    private var merchantMarker: Marker? = null
    private var clientMarker: Marker? = null
    private var driverMarker: Marker? = null

    /**
     * Free-driver markers are only diffed and added while there is no assigned driver marker.
     */
    private val freeDriverMarkers = mutableListOf<Marker>()
    /**
     * One animator serves the driver marker; animateMarker re-points it at the marker on every
     * call.
     */
    private val markerAnimator = BasicMapDriverMarkerAnimator()
    /**
     * Pixel padding for fitting bounds. onViewCreated sets it from a dimension resource, so a
     * setBoundsPadding call made before that is overwritten.
     */
    private var boundsPadding: Int = 0

    protected lateinit var universalMap: UniversalMap
    protected lateinit var mapView: UniversalMapView

    /**
     * True only from onPreciseOffButtonClicked until the permission result arrives; then it is
     * passed to the presenter and reset.
     */
    protected var isPreciseLocationRequestedManually: Boolean = false

    /**
     * Every requestLocationPermission call ends here through onLocationPermissionResult.
     */
    private val requestPermissionLauncher = registerForPermissionResult {
        onLocationPermissionResult(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The map does not exist yet, so the presenter must not call marker or camera methods
        // here; the lateinit universalMap would throw.
        presenter.onViewCreated(arguments)

        boundsPadding = resources.getDimensionPixelSize(R.dimen.default_bounds_padding)

        // Subclasses must assign mapView before this point, or the lateinit access throws.
        mapView.onCreate(savedInstanceState)
        mapView.getMapAsync { map ->
            onMapReady(map)
        }
    }

    override fun onStart() {
        super.onStart()
        refreshPreciseLocationButtonAvailability()
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroyView() {
        // The map view is destroyed before the base view teardown runs.
        mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the location-service resolution is handled. An OK result retries the my-location
        // action, and any other result is ignored.
        when (requestCode) {
            CHECK_LOCATION_SERVICE_REQUEST_CODE -> {
                if (resultCode == RESULT_OK) {
                    presenter?.onMyLocationClicked()
                }
            }
        }
    }

    /**
     * Launches the system resolution carried by the exception, and its outcome returns to
     * onActivityResult with request code 100. A launch failure is only logged, so the presenter
     * hears nothing.
     */
    override fun startResolutionForResult(error: ResolvableApiException) {
        try {
            startIntentSenderForResult(
                error.resolution.intentSender,
                CHECK_LOCATION_SERVICE_REQUEST_CODE,
                null,
                0,
                0,
                0,
                null
            )
        } catch (throwable: Throwable) {
            Timber.e(throwable)
        }
    }

    protected open fun onPreciseOffButtonClicked() {
        // The flag is set before launching so the result handler can report that this request was
        // user-initiated.
        isPreciseLocationRequestedManually = true
        requestLocationPermission()
    }

    protected open fun onMapReady(map: UniversalMap) {
        map.setOnMapClickListener {
            presenter.onMapClick(it)
        }
        // Assigned before the presenter calls below, because those calls may draw on the map
        // straight away.
        universalMap = map
        presenter.onCheckLocationPermission()
        presenter.onMapReady()
        universalMap.apply {
            setMaxZoomPreference(MAX_ZOOM)
            setMinZoomPreference(MIN_ZOOM)
            setOnMapLoadedCallback {
                presenter.onMapLoaded()
            }
        }
    }

    override fun onLocationPermissionGranted() {
        universalMap.apply {
            isMyLocationEnabled = true
            // Turns on the my-location layer but hides the map's own button. If getUiSettings
            // returns null, that step is skipped.
            getUiSettings()?.isMyLocationButtonEnabled = false
        }
    }

    override fun animateToLocation(latLng: LatLng, isZoomed: Boolean) {
        // When isZoomed is true the camera also zooms to level 12; when it is false the current
        // zoom is kept.
        if (isZoomed) {
            universalMap.animateCamera(CameraUpdateFactory().newLatLngZoom(latLng, INITIAL_ZOOM.toFloat()))
        } else {
            universalMap.animateCamera(CameraUpdateFactory().newLatLng(latLng))
        }
    }

    override fun moveToLocation(latLng: LatLng, isZoomed: Boolean) {
        if (isZoomed) {
            universalMap.moveCamera(CameraUpdateFactory().newLatLngZoom(latLng, INITIAL_ZOOM.toFloat()))
        } else {
            universalMap.moveCamera(CameraUpdateFactory().newLatLng(latLng))
        }
    }

    override fun moveToLocation(pickUp: LatLng, dropOff: LatLng, lastKnownLocation: LatLng?) {
        // The pickup and drop-off points are always included, and the last known location only
        // when it is non-null, so a null location frames just the two points.
        val bounds = with(LatLngBounds.Builder()) {
            include(pickUp)
            include(dropOff)
            lastKnownLocation?.let(this::include)
            build()
        }
        universalMap.moveCamera(CameraUpdateFactory().newLatLngBounds(bounds, boundsPadding))
    }

    override fun showPickUpMarker(latLng: LatLng, icon: Int) {
        // The old marker is removed and a new one added, so at most one pickup marker exists.
        merchantMarker?.remove()
        merchantMarker = universalMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        requireContext(),
                        icon
                    )!!
                )
        ).apply { isVisible = true }
    }

    /**
     * The ETA text is drawn into the icon bitmap by getTimeBitmapDescriptor.
     */
    override fun showPickUpMarker(latLng: LatLng, eta: String, icon: Int) {
        merchantMarker?.remove()
        merchantMarker = universalMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(getTimeBitmapDescriptor(icon, eta)!!)
        )
    }

    override fun showDropOffMarker(latLng: LatLng, icon: Int) {
        clientMarker?.remove()
        clientMarker = universalMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(
                    BitmapDescriptorFactory.fromResource(
                        requireContext(),
                        icon
                    )!!
                )
        ).apply { isVisible = true }
    }

    override fun showDropOffMarker(latLng: LatLng, eta: String, icon: Int) {
        clientMarker?.remove()
        clientMarker = universalMap.addMarker(
            MarkerOptions()
                .position(latLng)
                .icon(getTimeBitmapDescriptor(icon, eta)!!)
        )
    }

    override fun showDriverMarker(latLng: LatLng, rotation: Float) {
        // Each free-driver marker is removed from the map once an assigned driver is shown.
        freeDriverMarkers.forEach(Marker::remove)

        // Later calls animate the existing marker to the new position and rotation; only the first
        // call creates the flat car marker.
        val marker = driverMarker?.also { animateMarker(it, latLng, rotation) }
            ?: universalMap.addMarker(
                MarkerOptions()
                    .position(latLng)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            requireContext(),
                            R.drawable.ic_car_top_view
                        )!!
                    )
                    .anchor(
                        DRIVER_MARKER_ANCHOR_V,
                        DRIVER_MARKER_ANCHOR_V1
                    )
                    .rotation(rotation)
                    .flat(true)
            )
        driverMarker = marker
    }

    override fun updateEta(etaMillis: Long?) {
    }

    fun animateMarker(marker: Marker, toPosition: LatLng, rotation: Float) {
        markerAnimator.driverMarker = marker
        markerAnimator.animate(toPosition, rotation)
    }

    override fun updateFreeDriversMarkers(driverLocations: List<StompDriverLocation>) {
        // Returns early while an assigned driver is shown, so free drivers are not redrawn.
        driverMarker?.let {
            return
        }

        // Diffs locations against markers within 1 metre. A driver that moved 5 m matches nothing,
        // so its old marker counts as offline and is removed, and a new marker is added at the new
        // spot.
        val newDrivers = driverLocations.filter { driverLocation ->
            !freeDriverMarkers.any { marker ->
                isTheSame(driverLocation, marker.position)
            }
        }
        val offlineMarkers = freeDriverMarkers.filter { marker ->
            !driverLocations.any { driverLocation ->
                isTheSame(driverLocation, marker.position)
            }
        }

        offlineMarkers.forEach(Marker::remove)
        freeDriverMarkers.removeAll(offlineMarkers)

        // The first three components of each location are used as latitude, longitude and heading.
        newDrivers.forEach { (lat, lon, heading) ->
            with(LatLng(lat, lon)) {
                freeDriverMarkers += universalMap.addMarker(
                    MarkerOptions()
                        .position(this)
                        .icon(
                            BitmapDescriptorFactory.fromResource(
                                requireContext(),
                                R.drawable.ic_car_small
                            )!!
                        )
                        .anchor(DRIVER_MARKER_ANCHOR_V, DRIVER_MARKER_ANCHOR_V1)
                        .rotation(heading.toFloat())
                        .flat(true)
                )
            }
        }
    }

    override fun hidePickUpMarker() {
        // Hiding keeps the marker. The next show call removes it and adds a fresh one.
        merchantMarker?.isVisible = false
    }

    override fun hideDropOffMarker() {
        clientMarker?.isVisible = false
    }

    override fun hideDriverMarker() {
        driverMarker?.isVisible = false
    }

    /**
     * The map is cleared, and the marker fields and free-driver list drop their references to the
     * removed markers.
     */
    override fun clearMap() {
        universalMap.clear()
        merchantMarker = null
        clientMarker = null
        driverMarker = null
        freeDriverMarkers.clear()
    }

    /**
     * Zooms through the camera factory with animation, like the minus button.
     */
    fun onPlusClicked() {
        universalMap.animateCamera(CameraUpdateFactory().zoomIn())
    }

    fun onMinusClicked() {
        universalMap.animateCamera(CameraUpdateFactory().zoomOut())
    }

    fun onMyLocationClicked() {
        presenter?.onMyLocationClicked()
    }

    protected fun setBoundsPadding(padding: Int) {
        boundsPadding = padding
    }

    /**
     * Copies the icon into a same-size ARGB bitmap and draws the ETA text over it in white. The
     * text x and baseline y come from dimension resources.
     */
    private fun getTimeBitmapDescriptor(@DrawableRes iconId: Int, eta: String): BitmapDescriptor? {
        val bitmap: Bitmap = BitmapFactory.decodeResource(resources, iconId)
        val resultingBitmap = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888,
        )
        Canvas(resultingBitmap).apply {
            val paint = Paint().apply {
                textSize = resources.getDimensionPixelSize(R.dimen.marker_text_size).toFloat()
                color = Color.WHITE
                isAntiAlias = true
            }
            // The icon is drawn first so the text lands on top of it.
            drawBitmap(bitmap, 0f, 0f, paint)
            drawText(
                eta,
                resources.getDimensionPixelSize(R.dimen.marker_text_padding_start).toFloat(),
                resources.getDimensionPixelSize(R.dimen.marker_text_padding_top).toFloat(),
                paint
            )
        }
        return BitmapDescriptorFactory.fromBitmap(resultingBitmap)
    }

    override fun showGoToSettings() {
        DialogFactory.confirmDialog(
            requireActivity(),
            com.ixbevex.android.apps.toyou.R.string.common_alert_title,
            com.ixbevex.android.apps.toyou.R.string.common_error_location_access_denied_and_prompt_forbidden_description_android,
            com.ixbevex.android.apps.toyou.R.string.common_access_denied_go_to_settings,
            com.ixbevex.android.apps.toyou.R.string.common_button_cancel
        ).apply {
            // Only the positive button reaches the presenter. The dialog is shown under a fixed
            // tag in the child fragment manager.
            setOnPositiveClickListener { presenter.onGoSettingsClick() }
        }.show(childFragmentManager, GO_TO_SETTINGS_DIALOG_TAG)
    }

    override fun makeMapVisible() {
        mapView.visibility = View.VISIBLE
    }

    override fun makeMapInvisible() {
        // INVISIBLE keeps the map's layout space, unlike GONE.
        mapView.visibility = View.INVISIBLE
    }

    override fun requestLocationPermission() {
        // Requests coarse and fine location together in one launch.
        requestPermissionLauncher.launch(
            setOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            )
        )
    }

    private fun onLocationPermissionResult(permissionsResult: PermissionsResult) {
        // The presenter receives only whether the request came from the precise-off button. The
        // flag is then reset so later requests count as automatic.
        presenter.onLocationPermissionHandled(isPreciseLocationRequestedManually)
        isPreciseLocationRequestedManually = false
    }

    /**
     * Builds two Location objects and compares their distance in metres; anything under 1 m counts
     * as the same driver.
     */
    private fun isTheSame(driverLocation: StompDriverLocation, newLatLng: LatLng): Boolean {
        val driverLocationGoogle = Location("").apply {
            latitude = driverLocation.lat
            longitude = driverLocation.lon
        }
        val newLatLngGoogle = Location("").apply {
            latitude = newLatLng.latitude
            longitude = newLatLng.longitude
        }
        val minDistanceToMove = 1f
        return driverLocationGoogle.distanceTo(newLatLngGoogle) < minDistanceToMove
    }
}
