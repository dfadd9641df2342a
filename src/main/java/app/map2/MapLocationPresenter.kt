/*
 * Drives a map screen's location features: it asks for location permission and settings, centres
 * the camera on the device, draws the current order's pick-up and drop-off markers and route, and
 * polls for free drivers near the user. Permission outcomes pass through loadingSubject.
 * onPermissionResult pushes into it and checkLocationPermission waits on it, so
 * requestCurrentLocation depends on the view reporting the result back. Subclasses supply
 * dataSource, the route tag, a place check and the message streams given to subscribeObservables.
 * Those streams feed handleMessage, and once they are set a two-second timer calls loadRoute
 * between onResume and onPause. onDestroy tears down the Rx subscriptions and the coroutine scope.
 */
package app.map2

import android.Manifest
import android.location.Location
import android.os.Bundle
import app.component8.AppComponentProvider
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.corestomp.entity.StompFreeDriversLocation
import com.ixbevex.servicescore.entity.exception.ResolvableApiException
import com.google.android.gms.location.LocationSettingsStatusCodes
import core.DriverState
import app.callbacks4.ServiceProvider
import core.StringsRepository
import core.isPermanentlyDenied
import app.driver.DriverLocationService
import app.di.providers.addToDisposables
import app.di.providers.getAppSettingsIntent
import app.map.model.LatLng2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.ixbevex.core.model.interactor.location.LocationInteractor
import logging.Logger
import mapping.findStatusTime
import orderdetails.toMapPoint
import com.ixbevex.coreentity.entity.order.OrderStatus
import org.joda.time.format.PeriodFormatter
import org.joda.time.format.PeriodFormatterBuilder
import app.mvp2.PresenterBase
import app.resources.ResourceIds
import com.ixbevex.coreentity.entity.location.LocationStatus
import util.time.TimeFormatter
import java.util.concurrent.TimeUnit

abstract class MapLocationPresenter : PresenterBase<MapScreenView>(), TierUi {
    /**
     * Lazy, so dataSource, which a subclass provides, is read on first use and not while this base
     * class is still being constructed; onDestroy cancels it, which also stops pending
     * onLocationChanged work.
     */
    protected val coroutineScope: CoroutineScope by lazy(LazyThreadSafetyMode.NONE) {
        CoroutineScope(dataSource.settingsService)
    }
    /**
     * Carries permission outcomes: onPermissionResult emits true when the status is Granted, and
     * checkLocationPermission resolves with the next emitted value.
     */
    protected val loadingSubject: com.jakewharton.rxrelay2.PublishRelay<Boolean> = com.jakewharton.rxrelay2.PublishRelay.o1()
    private val deliveryMode = DELIVERY_MODE
    /**
     * Holds the requestCurrentLocation subscriptions and is disposed only in onDestroy.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    protected val routeUseCase: DriverLocationService
    private val locationProvider: LocationInteractor
    private val driverState: DriverState
    private val stringsRepository: StringsRepository
    /**
     * Replaced on each subscribeObservables call, so only the latest list of message streams stays
     * subscribed.
     */
    private var observableSubscriptions: io.reactivex.disposables.CompositeDisposable? = null
    private var routeDisposable: io.reactivex.disposables.Disposable? = null
    private var locationTimerDisposable: io.reactivex.disposables.Disposable? = null
    private var locationDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Set by subscribeObservables and cleared in onDestroy; startTracking does nothing while it is
     * false, so onResume starts the timer only after streams were given.
     */
    private var isTracking = false
    private val dateFormatter: PeriodFormatter
    private var currentOrder: Order? = null
    /**
     * Last device fix from subscribeToLocation; used as the route origin in showOrderRoute and as
     * the fallback position for the tracking timer.
     */
    private var currentLocation: Location? = null
    /**
     * When set, it takes priority over currentLocation as the position sent by the tracking timer.
     */
    protected var lastLatLng: LatLng2? = null

    override fun onPermissionResult(denied: Boolean) {
        // Emitted before anything else so that a checkLocationPermission call waiting on this
        // subject continues with the new status.
        loadingSubject.accept(driverState.locationStatus is LocationStatus.Granted)
        hostListener.hideProgress()
        if (denied) {
            // When the denial is permanent the location request runs again; otherwise the view
            // shows the denied dialog. A result that is not denied only emits and hides progress.
            val isPermanentDenied = isPermanentlyDenied(driverState.locationStatus)
            if (isPermanentDenied) {
                requestCurrentLocation()
            } else {
                hostListener.showPermissionDeniedDialog()
            }
        }
    }

    override fun restoreState(args: Bundle?) {
    }

    override fun onMapReady() {
        showOrderRoute()
    }

    override fun onMapClick(coords: LatLng2) {
        Logger.debug("On Map Click: $coords")
    }

    override fun requestCurrentLocation() {
        val d1 = io.reactivex.Single.defer { checkLocationPermission() }
            .map { isGranted ->
                val activity = activityHost
                // With no host activity both checks yield false, so a denied permission then leads
                // to the denied dialog.
                val shouldShowRequestPermissionRationale =
                    (activity?.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) == true
                                || activity?.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION) == true)
                isGranted to shouldShowRequestPermissionRationale
            }
            .flatMapObservable { (isPermissionGranted, shouldShowRequestPermissionRationale) ->
                if (isPermissionGranted) {
                    // Location settings are checked and the last known location read only with
                    // permission; a settings failure reaches the error callback below.
                    locationProvider.checkLocationSettings()
                        .M()
                        .Q {
                            locationProvider.lastLocation()
                                .L()
                                .M()
                                .l0 {
                                    // Copies the provider's lat/lng into a platform Location with
                                    // an empty provider name.
                                    Triple<Boolean, Boolean, Location?>(
                                        isPermissionGranted,
                                        shouldShowRequestPermissionRationale,
                                        Location("").apply {
                                            latitude = it.lat
                                            longitude = it.lng
                                        }
                                    )
                                }
                                .y0(
                                    Triple<Boolean, Boolean, Location?>(
                                        isPermissionGranted,
                                        shouldShowRequestPermissionRationale,
                                        null
                                    )
                                )
                        }
                } else {
                    // Without permission no location is looked up; the triple carries a null
                    // location, so the subscriber can only show the denied dialog or do nothing.
                    io.reactivex.Observable.k0(
                        Triple<Boolean, Boolean, Location?>(
                            isPermissionGranted,
                            shouldShowRequestPermissionRationale,
                            null
                        )
                    )
                }
            }
            .subscribe({ (isPermissionGranted, shouldShowRationaleScreen, location) ->
                hostListener.hideProgress()
                // Denied with no rationale to show leads to the denied dialog, and granted with a
                // location moves the camera with animation. Any other combination, such as granted
                // with no location, only hides progress.
                if (!isPermissionGranted && !shouldShowRationaleScreen) {
                    hostListener?.showPermissionDeniedDialog()
                } else if (isPermissionGranted && location != null) {
                    hostListener?.moveToLocation(LatLng2(location.latitude, location.longitude), true)
                }
            }, { e ->
                when (e) {
                    is ResolvableApiException -> {
                        // Only these two settings status codes are handled; a
                        // ResolvableApiException with any other code is ignored.
                        when (e.statusCode) {
                            LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                                // The view gets the exception itself so it can start the system
                                // flow that resolves location settings.
                                hostListener?.resolveLocationSettings(e)
                            }

                            LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                                errorHandler.handleError(e)
                            }
                        }
                    }

                    else -> {
                        errorHandler.handleError(e)
                    }
                }
            })
        // Tied to disposables, so the request ends with onDestroy.
        d1.addToDisposables(disposables)
    }

    override fun openAppSettings() {
        // Does nothing when there is no activity or the activity yields no settings intent.
        val activity = activityHost
        if (activity != null) {
            val appSettings = activity.getAppSettingsIntent()
            if (appSettings != null) {
                startActivitySafely(appSettings)
            }
        }
    }

    override fun startLocationUpdates() {
        // Location updates start only when driverState.isTesting() is true; otherwise this call
        // has no effect.
        if (driverState.isTesting()) {
            hostListener?.enableMyLocation()
            hostListener?.showMyLocationButton(true)
            subscribeToLocation()
        }
    }

    private fun showOrderRoute() {
        // Nothing is drawn until an order is set.
        val mOrder = currentOrder ?: return
        val mapCamera = hostListener
        val pickupPoint = mOrder.pickUp?.address?.location?.toMapPoint()
        if (pickupPoint != null) {
            mapCamera.showPickUpMarker(pickupPoint)
            // The pick-up ETA uses the time the order entered ON_THE_WAY_TO_PICK_UP in its
            // history. It is shown only if the order allows ETA and that entry exists.
            val time = findStatusTime(
                mOrder.history,
                OrderStatus.ON_THE_WAY_TO_PICK_UP
            )
            if (mOrder.isShowEta && time != null) {
                mapCamera.showPickUpEta(pickupPoint, TimeFormatter.formatTime(time))
            }
        }
        val dropOffPoint = mOrder.dropOff?.address?.location?.toMapPoint()
        if (dropOffPoint != null) {
            mapCamera.showDropOffMarker(dropOffPoint)
            // Same rule as the pick-up ETA, keyed on ON_THE_WAY_TO_DROP_OFF.
            val time = findStatusTime(
                mOrder.history,
                OrderStatus.ON_THE_WAY_TO_DROP_OFF
            )
            if (mOrder.isShowEta && time != null) {
                mapCamera.showDropOffEta(dropOffPoint, TimeFormatter.formatTime(time))
            }
        }
        // With both points a route is drawn, passing the device position when known and null
        // otherwise. With one point the camera moves to it, and with neither nothing moves.
        if (pickupPoint != null && dropOffPoint != null) {
            mapCamera.showRoute(
                pickupPoint,
                dropOffPoint,
                currentLocation?.let {
                    LatLng2(it.latitude, it.longitude)
                }
            )
        } else {
            pickupPoint?.let {
                mapCamera.moveCamera(it, true)
            }
            dropOffPoint?.let {
                mapCamera.moveCamera(it, true)
            }
        }
    }

    private fun checkLocationPermission(): io.reactivex.SingleSource<Boolean> {
        // An already granted status answers at once, without showing any permission request.
        return if (driverState.locationStatus is LocationStatus.Granted) {
            io.reactivex.Single.just(true)
        } else {
            // waits for the next permission result after asking the view to request it
            loadingSubject.F { hostListener.requestLocationPermission() }.P()
        }
    }

    private fun subscribeToLocation() {
        // The previous subscription is disposed first, so repeated calls keep only one update
        // stream.
        locationDisposable?.dispose()
        locationDisposable =
            locationProvider.locationUpdates().M { it.isPresent }.l0 {
                val result = it.get()
                Location("").apply {
                    latitude = result.lat
                    longitude = result.lng
                }
            }
                .subscribe(
                    {
                        // Stored before the callback so the timer and route drawing see the newest
                        // fix.
                        currentLocation = it
                        onLocationChanged(it)
                    },
                    { Logger.errorWithMessage(it, "Get location error") }
                )
        Logger.debug("Location Permission Granted")
    }

    /**
     * Run inside coroutineScope by onLocationChanged; true lets the camera follow the new
     * location.
     */
    protected abstract suspend fun checkPlaceAvailable(): Boolean
    /**
     * An empty tag makes loadRoute skip the request.
     */
    protected abstract fun getRouteTag(): String

    protected open fun onLocationChanged(location: Location) {
        // Runs on coroutineScope, whose context comes from dataSource and which is cancelled in
        // onDestroy.
        coroutineScope.launch {
            if (checkPlaceAvailable()) {
                hostListener.moveToLocation(LatLng2(location.latitude, location.longitude), true)
            }
        }
    }

    /**
     * Hook for message types handleMessage does not recognise; it does nothing by default.
     */
    protected open fun onUnhandledMessage(message: Any) { }

    private fun startTracking() {
        // Without this guard onResume would start polling before any streams exist. Example: with
        // lastLatLng at (10.0, 20.0), loadRoute(10.0, 20.0) runs every 2 seconds, the first tick
        // coming 2 seconds after start; with neither position set a tick does nothing.
        if (isTracking) {
            // Any earlier timer is disposed, so onResume after subscribeObservables does not run
            // two timers.
            locationTimerDisposable?.dispose()
            locationTimerDisposable  = io.reactivex.Observable.interval(
                LOCATION_INTERVAL_SECONDS,
                TimeUnit.SECONDS
            ).subscribe(
                {
                    val last = lastLatLng
                    val currentLocation = currentLocation
                    if (last != null) {
                        loadRoute(last.latitude, last.longitude)
                    } else if (currentLocation != null) {
                        loadRoute(currentLocation.latitude, currentLocation.longitude)
                    }
                },
                { Logger.error(it) }
            )
        }
    }

    /**
     * Leaves isTracking as it is, so the next onResume restarts the timer.
     */
    private fun stopTracking() {
        locationTimerDisposable?.dispose()
        locationTimerDisposable = null
    }

    protected fun handleMessage(message: Any) {
        when (message) {
            is StompFreeDriversLocation -> {
                // Free-driver messages update both the driver markers and the ETA on the map.
                hostListener?.showFreeDrivers(message.driverLocations)
                hostListener?.showEta(message.eta)
            }

            else -> {
                onUnhandledMessage(message)
            }
        }
    }

    fun loadRoute(latitude: Double, longitude: Double) {
        val routeTag = getRouteTag()
        if (routeTag.isNotEmpty()) {
            // Only the latest request stays subscribed; a tick that comes while the previous
            // request is pending cancels it.
            routeDisposable?.dispose()
            // The success value is discarded and only errors are logged.
            routeDisposable = routeUseCase.requestFreeDriversLocationByCurrentUserPosition(
                latitude = latitude,
                longitude = longitude,
                routeTag = routeTag,
                loadDriverLocation = true
            ).subscribe(
                { noop() },
                { Logger.error(it) }
            )
        }
    }

    abstract val dataSource: ServiceProvider

    private fun noop() {}

    protected fun subscribeObservables(
        observableList: List<io.reactivex.Observable<Any>>
    ) {
        // Earlier streams are disposed and a fresh container is made, since a disposed
        // CompositeDisposable disposes anything added to it.
        observableSubscriptions?.dispose()
        observableSubscriptions = io.reactivex.disposables.CompositeDisposable()
        observableList.forEach { source ->
            source.subscribe(
                { handleMessage(it) },
                { Logger.error(it) }
            ).addToDisposables(observableSubscriptions!!)
        }
        // Turns tracking on and starts the two-second polling right away.
        isTracking = true
        startTracking()
    }

    protected fun disposeLocationSubscription() {
        // Stops device updates without clearing currentLocation, so the timer and route keep using
        // the last fix.
        locationDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared before disposal so that a later startTracking call does nothing.
        isTracking = false
        observableSubscriptions?.dispose()
        routeDisposable?.dispose()
        locationDisposable?.dispose()
        disposables.dispose()
        // Touching the lazy scope here creates it if it was never used, then cancels it.
        coroutineScope.cancel()
    }

    override fun onMapLoaded() { }

    override fun onPause() {
        super.onPause()
        // Polling is paused while the screen is not in the foreground.
        stopTracking()
    }

    override fun onResume() {
        super.onResume()
        startTracking()
    }

    companion object {
        /**
         * Polling period for the free-driver request, in seconds.
         */
        private const val LOCATION_INTERVAL_SECONDS = 2L
        private const val DELIVERY_MODE = "delivery"
    }

    init {
        // All collaborators come from the app-wide component during construction.
        val appComponent = AppComponentProvider.instance.component()

        routeUseCase = appComponent.driverLocationService()
        locationProvider = appComponent.locationInteractor()
        driverState = appComponent.driverState()
        stringsRepository = appComponent.stringsRepository()
        val displayHourFormatter = appComponent.stringProvider().getString(ResourceIds.hoursSuffix)
        val displayMinutesFormatter = appComponent.stringProvider().getString(ResourceIds.minutesSuffix)
        // Formats a period as hours then minutes, each followed by its localized suffix, with the
        // same text for one and many. Example: 1 hour 5 minutes prints "1", the hours suffix, a
        // space, "5" and the minutes suffix.
        dateFormatter = PeriodFormatterBuilder()
            .appendHours()
            .appendSuffix(displayHourFormatter, displayHourFormatter)
            .appendSeparator(" ")
            .appendMinutes()
            .appendSuffix(displayMinutesFormatter, displayMinutesFormatter)
            .appendSeparator(" ")
            .toFormatter()
    }
}
