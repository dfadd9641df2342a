/*
 * Hosts a UniversalMapView inside an MVP fragment, forwards the fragment lifecycle to it, and
 * draws what the presenter asks for: camera updates, status, stop and heading markers, and a set
 * of driver markers. The map arrives asynchronously through getMapAsync in onViewCreated. Until
 * onMapReady assigns universalMap, work routed through runWhenMapReady is queued in pendingActions
 * and later replayed in the order it was added. Results flow back to the presenter as map
 * readiness, drag points, permission outcomes and location-settings results. Subclasses supply
 * locationPermissionState and must assign mapView before onViewCreated, because the lateinit is
 * read directly there.
 */
package app.map2

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import app.callbacks4.ResultListener
import com.ixbevex.corestomp.entity.StompDriverLocation
import com.ixbevex.servicescore.entity.exception.ResolvableApiException
import com.ixbevex.universalmap.ui.view.UniversalMapView
import app.dialog.DialogFactory
import app.card.PermissionLauncherFactory
import app.card.PermissionsResult
import app.map.model.LatLng2
import app.map.model.LatLngBounds as LatLngBounds2
import launcher.PermissionLauncher
import logging.Logger
import app.map.CameraUpdate2
import app.map.Marker2
import app.map.MarkerOptions2
import com.ixbevex.universalmap.model.system.core.UniversalMap
import app.imaging.ImageFactory
import app.session.Icons
import app.session.Images
import app.mvp2.BaseMvpFragment
import app.action2.ReadinessChecker
import app.resources.ResourceIds
import flow.MediaModel

/**
 * Base MVP fragment that hosts a map view and forwards map events to its
 * presenter.
 */
abstract class BaseMapFragment<PresenterType : TierUi> : BaseMvpFragment<PresenterType>(),
    MapCamera, ReadinessChecker {

    /**
     * Runs [action] right away when the map is ready, otherwise queues it
     * until the map has been bound.
     */
    protected fun runWhenMapReady(action: () -> Unit) {
        // This is true only after onMapReady has assigned the map, so presenter calls made earlier
        // are held back instead of touching the uninitialized lateinit.
        if (::universalMap.isInitialized) {
            action()
        } else {
            // Each queued action runs once, from runPendingActions. Nothing drops the queue if the
            // map never becomes ready.
            pendingActions.add(action)
        }
    }

    override fun moveCamera(latLng: LatLng2, shouldAnimate: Boolean) {
        runWhenMapReady {
            if (shouldAnimate) {
                // With shouldAnimate set, the update also carries zoom level 12. Otherwise it
                // carries only the target.
                universalMap.setOnCircleClickListener(CameraUpdate2.NewLatLngZoom(latLng, 12f))
            } else {
                universalMap.setOnCircleClickListener(CameraUpdate2.NewLatLng(latLng))
            }
        }
    }

    override fun animateCamera(latLng: LatLng2, shouldAnimate: Boolean) {
        runWhenMapReady {
            if (shouldAnimate) {
                // Makes the same zoom choice as moveCamera, but hands the update to
                // setOnPolylineClickListener.
                universalMap.setOnPolylineClickListener(CameraUpdate2.NewLatLngZoom(latLng, 12f))
            } else {
                universalMap.setOnPolylineClickListener(CameraUpdate2.NewLatLng(latLng))
            }
        }
    }

    override fun showMap() {
        mapView.visibility = View.VISIBLE
    }

    override fun hideMap() {
        // INVISIBLE keeps the map's layout space, so neighbouring views do not shift when the map
        // is hidden and shown again.
        mapView.visibility = View.INVISIBLE
    }

    /**
     * Hides the map's "go to my location" button.
     *
     * Routed through [runWhenMapReady] so calls that arrive before the
     * map has been bound are queued and replayed once the map
     * is ready.
     */
    override fun hideMyLocationButton() {
        runWhenMapReady { universalMap.uiSettings.isMyLocationButtonEnabled = false }
    }

    /**
     * Also reached indirectly through onActivityResult after a settings resolution succeeds.
     */
    fun onRetry() {
        presenter?.retryLocation()
    }

    override fun showLocationSettingsDialog() {
        DialogFactory.createWithResources(
            activity = requireActivity(),
            titleRes = ResourceIds.settingsDialogTitle,
            messageRes = ResourceIds.settingsDialogMessage,
            positiveRes = ResourceIds.settingsDialogPositive,
            negativeRes = ResourceIds.settingsDialogNegative,
        ).apply {
            setListener {
                presenter.openLocationSettings()
            }
            // The fixed tag places the dialog in childFragmentManager, which ties it to this
            // fragment.
            show(childFragmentManager, "go_to_settings_tag")
        }
    }

    /**
     * Built as a field during construction, so the callback to onLocationPermissionResult exists
     * before any request is launched.
     */
    private val permissionLauncher: PermissionLauncher =
        PermissionLauncherFactory.register(this, ::onLocationPermissionResult)

    /**
     * Only startLocationPermissionRequest sets this to true, and each permission result resets it.
     * For example, calling requestLocationPermission directly makes the presenter receive false.
     */
    protected var pendingLocationRequest = false

    private fun onLocationPermissionResult(result: PermissionsResult) {
        // The flag is the value passed, so the presenter must be told before the flag is cleared.
        presenter.onLocationPermissionResult(pendingLocationRequest)
        pendingLocationRequest = false
    }

    override fun requestLocationPermission() {
        // Coarse and fine location are requested together in a single launch.
        PermissionLauncherFactory.launch(
            permissionLauncher,
            setOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
            ),
        )
    }

    protected open fun startLocationPermissionRequest() {
        pendingLocationRequest = true
        requestLocationPermission()
    }

    override fun resolveLocationError(error: ResolvableApiException) {
        try {
            // REQUEST_CHECK_SETTINGS links the outcome to onActivityResult. The nulls and zeros
            // pass no fill-in intent, flags or options.
            startIntentSenderForResult(error.resolution2.intentSender,
                REQUEST_CHECK_SETTINGS,
                null,
                0,
                0,
                0,
                null)
        } catch (x: Throwable) {
            // A failure to start the resolution is only logged, so the presenter gets no callback
            // in that case.
            Logger.e(x)
        }
    }

    protected open fun onMapReady(map: UniversalMap) {
        // Drag events forward their point to presenter.onMapClick. This listener is set before
        // universalMap is assigned.
        map.setOnMarkerDragListener { point ->
            presenter.onMapClick(point)
        }
        // The map must be assigned before the replay, because queued actions read universalMap.
        // From this point on, runWhenMapReady runs actions at once.
        universalMap = map
        runPendingActions()
        // The presenter is notified after the replay, so the queued camera and marker work is
        // already applied when it reacts.
        presenter.onMapReady()
        presenter.onMapBound()

        // Zoom is limited to the range 3 to 18, and the zoom of 12 used by the camera methods
        // falls inside it.
        universalMap.setMaxZoomPreference(18.0f)
        universalMap.setMinZoomPreference(3.0f)

        universalMap.setOnMapLoadedCallback {
            presenter.onMapLoaded()
        }
    }

    /**
     * The permission is checked at runtime through locationPermissionState rather than by a direct
     * check, which is why the lint warning is suppressed.
     */
    @SuppressLint("MissingPermission")
    override fun setMyLocationEnabled2(isEnabled: Boolean) {
        runWhenMapReady {
            // My-location is enabled only when isEnabled is set and the permission is granted.
            locationPermissionState.listen { isGranted ->
                universalMap.setMyLocationEnabled(isEnabled && isGranted)
            }
        }
    }

    /**
     * Subclasses provide the permission signal that setMyLocationEnabled2 combines with isEnabled.
     */
    protected abstract val locationPermissionState: ResultListener

    fun animateMarker(marker: Marker2, toPosition: LatLng2, zIndex: Float) {
        // One shared animator is attached to the given marker before each animation, so it acts on
        // whichever marker was attached last.
        markerAnimator.attach(marker)
        markerAnimator.animateTo(toPosition, zIndex)
    }

    override fun showEtaMarker(latLng: LatLng2, eta: String, backgroundResId: Int) {
        runWhenMapReady {
            // showOrderMarker also uses statusMarker, so either call removes the marker placed by
            // the other and only one status marker remains.
            statusMarker?.remove()
            val markerOptions = MarkerOptions2().apply {
                this.position = latLng
                // Renders the eta text over the background drawable into a bitmap used as the
                // icon.
                this.icon = TextBitmapRenderer.textToBitmap(
                    requireContext(),
                    backgroundResId,
                    eta
                )
            }
            statusMarker = universalMap.addMarker2(markerOptions)
        }
    }

    override fun showDropOffMarker(latLng: LatLng2, eta: String, backgroundResId: Int) {
        runWhenMapReady {
            // showStopMarker shares stopMarker in the same way, so only one stop marker is kept.
            stopMarker?.remove()
            val markerOptions = MarkerOptions2().apply {
                this.position = latLng
                this.icon = TextBitmapRenderer.textToBitmap(
                    requireContext(),
                    backgroundResId,
                    eta
                )
            }
            stopMarker = universalMap.addMarker2(markerOptions)
        }
    }

    override fun onElapsedUpdate(elapsedTimeInMs: Long?) {
    }

    override fun showRoute(pickUp: LatLng2, dropOff: LatLng2, stop: LatLng2?) {
        runWhenMapReady {
            // The bounds cover pickup and dropoff, and also the stop when it is non-null.
            val bounds = LatLngBounds2.Builder().apply {
                include(pickUp)
                include(dropOff)
                stop?.let { include(it) }
            }.build()

            // markerPadding is still 0 if this runs before onViewCreated reads it.
            universalMap.setOnPolylineClickListener(
                CameraUpdate2.NewLatLngBounds(
                    bounds,
                    markerPadding
                )
            )
        }
    }

    override fun showOrderMarker(latLng: LatLng2, @DrawableRes icon: Int) {
        runWhenMapReady {
            statusMarker?.remove()

            val markerOptions = MarkerOptions2().apply {
                this.position = latLng
                this.icon = ImageFactory.fromResource(requireContext(), icon)
            }

            statusMarker = universalMap.addMarker2(markerOptions).apply {
                isVisible = true
            }
        }
    }

    private val pendingActions: MutableList<() -> Unit> = ArrayList()

    /**
     * Because universalMap is already assigned when this runs, any runWhenMapReady call made by a
     * queued action executes at once instead of growing the list being iterated.
     */
    private fun runPendingActions() {
        pendingActions.forEach { action -> action() }
        pendingActions.clear()
    }

    override fun showStopMarker(latLng: LatLng2, @DrawableRes icon: Int) {
        runWhenMapReady {
            stopMarker?.remove()

            val markerOptions = MarkerOptions2().apply {
                this.position = latLng
                this.icon = ImageFactory.fromResource(requireContext(), icon)
            }

            stopMarker = universalMap.addMarker2(markerOptions).apply {
                isVisible = true
            }
        }
    }

    override fun updateMarkerPosition(latLng: LatLng2, zIndex: Float) {
        runWhenMapReady {
            // Driver markers are taken off the map first, so the heading marker shows alone. The
            // removed markers stay in driverMarkers.
            driverMarkers.forEach { marker -> marker.remove() }
            val existingMarker = headingMarker
            // Once a heading marker exists it is animated to the new position. Only the first call
            // creates it.
            if (existingMarker != null) {
                animateMarker(existingMarker, latLng, zIndex)
                return@runWhenMapReady
            }

            val markerOptions = MarkerOptions2().apply {
                this.position = latLng
                this.icon = ImageFactory.fromResource(requireContext(), Icons.headingMarker)

                // Anchoring at the centre places the icon's middle on the position.
                anchor(0.5f, 0.5f)
                this.zIndex = zIndex


                this.isVisible = true
            }

            headingMarker = universalMap.addMarker2(markerOptions)
        }
    }

    override fun updateDriverMarkers(driverLocations: List<StompDriverLocation>) {
        // Nothing happens once a heading marker exists, so driver markers stop updating after the
        // first updateMarkerPosition.
        if (headingMarker == null) runWhenMapReady {
            // Determine markers to add
            val locationsToAdd = driverLocations.filter { driverLocation ->
                driverMarkers.none { marker ->
                    isNearMarker(driverLocation, marker.position)
                }
            }

            // Determine markers to remove
            val markersToRemove = driverMarkers.filter { marker ->
                driverLocations.none { driverLocation ->
                    isNearMarker(driverLocation, marker.position)
                }
            }

            // Remove markers not present in new locations
            markersToRemove.forEach { it.remove() }
            // The whole diff runs once the map is bound, so each batch sees the markers added by
            // earlier ones.
            driverMarkers.removeAll(markersToRemove)

            // Only new locations get markers. For example, with markers at P and Q and drivers
            // reported at P (0.4 m away) and R, R is added, Q's marker is removed and P's marker
            // is kept.
            runWhenMapReady { addDriverMarkers(locationsToAdd) }
        }
    }


    /**
     * Each new marker is also appended to driverMarkers, so the next diff compares against it.
     */
    private fun addDriverMarkers(drivers: List<StompDriverLocation>) {
        drivers.forEach { driver ->
            val position = LatLng2(
                driver.lat, driver.lon
            )

            MarkerOptions2().apply {
                this.position = position
                this.icon =
                    ImageFactory.fromResource(requireContext(), Icons.driverMarker)
                anchor(0.5f, 0.5f)
                // The driver heading value is used as the marker rotation, so the icon points in
                // the driver's direction.
                this.rotation = driver.heading.toFloat()
                this.isVisible = true
            }.let { markerOptions ->
                driverMarkers.add(universalMap.addMarker2(markerOptions))
            }
        }
    }

    /**
     * Positions count as the same driver when Location.distanceTo returns less than 1 metre. For
     * example, 0.5 m is near and 1.0 m is not.
     */
    private fun isNearMarker(driverLocation: StompDriverLocation, markerPosition: LatLng2): Boolean {
        val driverPoint = Location("")
        driverPoint.latitude = driverLocation.latitude
        driverPoint.longitude = driverLocation.longitude

        val markerPoint = Location("")
        markerPoint.latitude = markerPosition.latitude
        markerPoint.longitude = markerPosition.longitude

        val distance = driverPoint.distanceTo(markerPoint)
        return distance < 1.0f
    }

    /**
     * Assigned only in onMapReady. Read it only inside runWhenMapReady actions or after that
     * point.
     */
    protected lateinit var universalMap: UniversalMap
    private val driverMarkers = ArrayList<Marker2>()
    /**
     * Stays null until the first updateMarkerPosition. Once it is set, updateDriverMarkers does
     * nothing.
     */
    private var headingMarker: Marker2? = null
    private var statusMarker: Marker2? = null
    /**
     * Set in onViewCreated from Images.mapPadding and used as the padding for route bounds.
     */
    private var markerPadding: Int = 0
    private var stopMarker: Marker2? = null

    private val markerAnimator = MediaModel()

    protected lateinit var mapView: UniversalMapView

    companion object {
        private const val REQUEST_CHECK_SETTINGS = 100
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful resolution retries. A cancelled one leaves the presenter uncalled.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
            presenter?.retryLocation()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.mapDestroy()
    }

    override fun onPause() {
        super.onPause()
        mapView.mapPause()
    }

    override fun onResume() {
        super.onResume()
        mapView.mapResume()
    }

    override fun onStart() {
        super.onStart()
        // attachView runs on every start, not only the first.
        attachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is set up before the map is requested, so map calls it makes here are
        // queued.
        presenter.setUp(arguments)
        markerPadding = resources.getDimensionPixelSize(Images.mapPadding)
        mapView.mapCreate(savedInstanceState)
        // onMapReady is called later, once the map is available.
        mapView.getMapAsync(::onMapReady)
    }

    /**
     * Always returns null.
     */
    override suspend fun check(): Any? {
        return null
    }
}
