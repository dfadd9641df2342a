/*
 * Runs the taxi pickup step. It picks a map center from the device location or the selected area.
 * It loads taxi service types together with whether an order already exists, and stores the chosen
 * pickup point and type in the container's request data. It then opens the completion or orders
 * screens. Each Rx subscription goes through disposeBy into one CompositeDisposable that onDestroy
 * disposes. onStart and showContent push the blocked-location flag into visibilitySubject, which
 * the center stream switches on, while several mutable flags carry one-shot or in-progress state
 * between callbacks.
 */
package app.taxi.pickup

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.core.app.ActivityCompat
import app.action2.Destination
import com.ixbevex.analytics.events.TaxiEvents
import app.analytics.events.TaxiRideTime
import app.availability.LocationSelection
import app.availability.WelleLorState
import app.callbacks4.AreaValidator
import app.callbacks4.FlagSource
import app.callbacks4.ServiceProvider
import app.callbacks4.isAndroid12OrLater
import app.callbacks4.isPermanentlyDenied
import app.di.providers.disposeBy
import app.di.providers.isLocationEnabled2
import app.errors.ErrorKind
import com.ixbevex.core.model.data.locale.LocaleManager
import app.map.model.LatLng2
import app.observers.toOptionalSingle
import app.presenters2.TaxiOrderFragment
import app.push4.AppNotification
import app.resources.ResourceIds
import analytics5.AnalyticsManager
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location as GeoLocation
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiCompletingActivity
import com.ixbevex.core.model.interactor.location.LocationInteractor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.BiFunction
import kotlin.jvm.optionals.getOrNull
import kotlinx.coroutines.launch
import com.ixbevex.coreentity.entity.location.LocationStatus
import wellelor.WelleLorTracker
import reporting.ErrorReporter

internal class TaxiPickupPresenter : TaxiOrderFragment(), TaxiView {

    /**
     * Every subscription made here is passed to disposeBy with this container, so disposing it in
     * onDestroy ends them all together.
     */
    private val disposables = CompositeDisposable()

    /**
     * These lateinit fields must be set before any callback that reads them runs, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationsInteractor: WelleLorTracker
    lateinit var taxiInteractor: ErrorReporter
    override lateinit var coroutineDispatcherProvider: ServiceProvider
    lateinit var locationAllowedHelper: FlagSource
    lateinit var localeManager: LocaleManager
    lateinit var locationHelper: AreaValidator
    lateinit var locationInteractor: LocationInteractor

    lateinit var deliveryLocationsInteractor: DeliveryLocationsInteractor
    /**
     * Last place passed to onPrimaryLocationChanged, null included; showError and showRetry hand
     * it to setPickUp.
     */
    private var selectedPlace: AddressPlace? = null
    /**
     * One-shot flag set by showResult so that the next showItems call skips showProgress and then
     * clears it.
     */
    private var skipCameraMove: Boolean = false
    /**
     * Starts true and is cleared each time showNoResults is shown through the isLocationNeverShown
     * paths, so isLocationNeverShown turns false after the first showing.
     */
    private var isLocationRequested: Boolean = true

    /**
     * shouldShowRequestPermissionRationale returns false both before the first request and after a
     * permanent denial, so this is true in either case for fine or coarse location.
     */
    private val isPermissionDenied
        get() = !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                || !ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_COARSE_LOCATION)


    /**
     * Recomputed on each read, so clearing isLocationRequested makes it false at once even while
     * the config stays blocked.
     */
    private val isLocationNeverShown
        get() = isLocationRequested
                && locationAllowedHelper.config is LocationStatus.LocationBlocked
                && !locationAllowedHelper.config.isPermanentlyDenied
                && isAndroid12OrLater


    /**
     * distinctUntilChanged drops repeated equal emissions, so the dialog is not shown again for
     * the same state.
     */
    private fun subscribeToDeliveryLocations() {
        deliveryLocationsInteractor.observeLocations()
            .distinctUntilChanged()
            .subscribe({ locations ->
                val areaState = locations.getOrNull()
                // An empty Optional becomes null here, and an Authorized state with no favorites
                // also finishes the view; only a non-empty favorites list opens the dialog.
                if (areaState is WelleLorState.Authorized && areaState.favoriteLocations.isNotEmpty()) {
                    view.showDialog(areaState)
                } else {
                    view.finishView()
                }
            }, { error ->
                view.finishView()
                timber.log.Timber.e(error)
            })
            .disposeBy(disposables)
    }

    /**
     * Id of the last type given to showServiceType; stays empty until one is chosen and is
     * returned by getTaxiTypeName.
     */
    private var taxiTypeName: String = ""

    /**
     * Filled only from the first successful load; later loads reuse this list and do not replace
     * it.
     */
    private val jacksonTypes = mutableListOf<TaxiServiceType>()
    /**
     * True until the first showItems call; shouldMoveToFirstCamera needs it.
     */
    private var isFirstCameraPosition = true
    /**
     * Read from containerPresenter on every access, so each assignment below is made on whatever
     * requestData() returns.
     */
    private val taxiRequestData
        get() = containerPresenter.requestData()

    /**
     * Guards showLoading against overlapping existence checks; showEmpty also clears it while it
     * loads.
     */
    private var isReadyToLoad: Boolean = true


    override fun showResult(deliveryLocation: LocationSelection.SavedLocation.FavoriteLocation) {
        view.showLocation(deliveryLocation.location)
        // Makes the next showItems skip its progress indicator after the camera moves to the
        // favorite.
        skipCameraMove = true
    }

    override fun showLoading() {
        // doFinally runs on completion, error or disposal, so a failed check still re-enables
        // loading.
        if (isReadyToLoad) {
            isReadyToLoad = false
            orderInteractor.observeExistence()
                .doFinally { isReadyToLoad = true }
                .subscribe({ isExist ->
                    view.setRefreshing(isExist)
                }, { error ->
                    errorHandler.handleError(error)
                })
                .disposeBy(disposables)
        }
    }

    override fun showItems(latLng: LatLng2) {
        // After any item load, onLocationUpdated no longer moves the camera.
        isFirstCameraPosition = false
        view.clearItems()
        if (skipCameraMove) {
            skipCameraMove = false
        } else {
            view.showProgress()
        }
        // isInServiceArea is true for a point outside the service area (or in an excluded part,
        // or before the areas load); then only the message is shown and no items are loaded.
        if (isInServiceArea(latLng)) {
            view.showMessage(null, true)
        } else {
            super.showItems(latLng)
        }
    }

    /**
     * Stores the type in the shared request data and its id locally, then logs the level change.
     */
    override fun showServiceType(taxiType: TaxiServiceType) {
        taxiRequestData.selectedType = taxiType
        taxiTypeName = taxiType.id
        TaxiEvents.trackComfortLevelChanged(
            AnalyticsManager,
            taxiType.id,
            taxiType.name
        )
    }

    /**
     * Both conditions must hold; after the first showItems this is always false.
     */
    override suspend fun shouldMoveToFirstCamera(): Boolean =
        locationsInteractor.isSelectedAreaCurrent() && isFirstCameraPosition

    override fun showEmpty() {
        view.showMap2()
        isReadyToLoad = false
        // zipWith pairs the first emission of each source, so the result arrives only after both
        // have emitted.
        taxiInteractor.serviceTypes()
            .zipWith(orderInteractor.observeExistence(),
                BiFunction<List<TaxiServiceType>, Boolean, Pair<List<TaxiServiceType>, Boolean>> { items: List<TaxiServiceType>, isExist: Boolean -> Pair(items, isExist) })
            .subscribe({ pair ->
                val list = pair.first
                val isExist = pair.second
                // A non-empty cache is kept, so a retry after a partial change shows the first
                // list received.
                if (jacksonTypes.isEmpty()) {
                    jacksonTypes.addAll(list)
                }
                view.showItems(jacksonTypes)
                // An earlier selection is kept; otherwise the first type is used. Nothing is
                // selected if the server returns an empty list.
                val selectedType = taxiRequestData.selectedType
                    ?: jacksonTypes.firstOrNull()
                selectedType?.let { showServiceType(it) }
                // Items reload only after a type may have been selected, and refreshing reflects
                // the zipped existence flag.
                reloadItems()
                view.setRefreshing(isExist)
                isReadyToLoad = true
            }
            ) { error ->
                if (error is ServerError && (error).type == "operation.area.is.different") {
                    notificationManager.post(
                        AppNotification.TextNotification(resourceManager.getString((ResourceIds.operation_area_is_different))))
                    view.hideKeyboard2()
                } else {
                    view.showFilter(ErrorKind.fromThrowable(error))
                }
            }
            .disposeBy(disposables)
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, userData: Intent?) {
        // 10 is the request code used when opening the ride completion screen
        if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // Only an OK result from the screen opened in showError finishes the host activity;
            // other results leave the screen open.
            activity.finish()
        }
    }

    override fun onViewCreated(bundle: Bundle?) {
        super.onViewCreated(bundle)
        TaxiEvents.trackBookATripScreenShown(AnalyticsManager)
        view.initView()
        view.clearItems()
        // The delivery-location subscription starts only after the view is initialised, since its
        // callbacks use the view.
        subscribeToDeliveryLocations()
    }


    /**
     * A null latLngJack keeps the earlier selectedLocation, while a null place still clears
     * selectedPlace.
     */
    override fun onPrimaryLocationChanged(latLngJack: LatLng2?, place: AddressPlace?, fromCamera: Boolean) {
        if (latLngJack != null) {
            taxiRequestData.selectedLocation = GeoLocation(latLngJack.latitude, latLngJack.longitude)
        }
        if (place != null) {
            val location = place.location
            val latLng = LatLng2(location.lat, location.lng)
            moveMapTo(latLng)
        }
        selectedPlace = place
        // Without coordinates the flag passed is false; otherwise it is the isInServiceArea result
        // for the new point.
        view.showMessage(
            place?.joinAddressParts(),
            latLngJack != null && isInServiceArea(latLngJack)
        )
    }

    override fun subscribeToWelleLor() {
        super.subscribeToWelleLor()
        // getCenterSource suspends, so the stream is built and subscribed inside a coroutine.
        coroutineScope.launch {
            val observable = getCenterSource()
            observable
                .subscribe({ location: Location ->
                    view.startCenterUpdate()
                    view.moveTo(LatLng2(location.latitude, location.longitude))
                    view.finishCenterUpdate()
                }
                ) { error ->
                    timber.log.Timber.w(error, "Get center error")
                    view.finishCenterUpdate()
                }
                .disposeBy(disposables)
        }
    }

    /**
     * Picks the center stream. Device-based sources are considered only when no area is set or the
     * selected area is current. With location services off, or a non-current area, it falls back
     * to locationsInteractor.observeLocation() and may show the no-results prompt once.
     */
    private suspend fun getCenterSource(): Observable<Location> {

        return if (!locationsInteractor.hasWelleLor() || locationsInteractor.isSelectedAreaCurrent()) {
            if (activity.isLocationEnabled2) {
                if (locationAllowedHelper.config is LocationStatus.LocationBlocked) {
                    if (isLocationNeverShown) {
                        isLocationRequested = false
                        view.showNoResults()
                    }
                    // Blocked config: the fetched area goes to getAreaSource, which chooses
                    // between the device fix and the area center.
                    locationsInteractor.fetchWelleLor().run(::getAreaSource)
                } else {
                    if (!isPermissionDenied || isLocationNeverShown) {
                        return visibilitySubject()
                            .doOnSubscribe {
                                // Checked again when the stream is subscribed, which may be later
                                // than the branch above.
                                if (isLocationNeverShown) {
                                    isLocationRequested = false
                                    view.showNoResults()
                                } else {
                                    view.showLocationRationale()
                                }
                            }
                            .distinctUntilChanged()
                            .switchMap {
                                if (it) {
                                    locationInteractor.observeLocation()
                                        .map { latLng: GeoLocation ->
                                            Location("").apply {
                                                latitude = latLng.lat
                                                longitude = latLng.lng
                                            }
                                        }
                                        .toObservable()
                                        .switchIfEmpty(locationsInteractor.observeLocation())
                                } else {
                                    locationsInteractor.observeLocation()
                                }
                            }
                    } else {
                        locationsInteractor.observeLocation()
                    }
                }
            } else if (isLocationNeverShown) {
                isLocationRequested =  false
                view.showNoResults()
                locationsInteractor.observeLocation()
            } else {
                locationsInteractor.observeLocation()
            }
        } else {
            if (isLocationNeverShown) {
                isLocationRequested = false
                view.showNoResults()
                 locationsInteractor.observeLocation()
            } else {
                 locationsInteractor.observeLocation()
            }

        }
    }


    /**
     * Device fix at (1,1) with an area whose center is (2,2): if isServiceable accepts (1,1) the
     * center is (1,1), otherwise (2,2); with no fix the area center is used.
     */
    private fun getAreaSource(area: WelleLor?): Observable<Location> {
        return locationInteractor.observeLocation()
            .toOptionalSingle()
            .map { optionalLocation ->
                val location = optionalLocation.orElse(null)
                val center = when {
                    location != null && area == null -> location
                    location == null && area != null -> area.center
                    location != null && area != null -> {
                        // If the local location is included in the region the location is defined,
                        // otherwise - the center of the region
                        if (locationHelper.isServiceable(location, area)) location else area.center
                    }
                    else -> error("Not enough data to set location.")
                }
                Location("").apply {
                    latitude = center.lat
                    longitude = center.lng
                }
            }
            .toObservable()
    }

    override fun showContent() {
        // Pushes true when location is blocked, which switches the center stream to device
        // location.
        visibilitySubject().accept(locationAllowedHelper.config is LocationStatus.LocationBlocked)
    }

    override fun hideLoading() {
        // Opens the orders destination with CLEAR_TOP; the !! throws if the presenter has no
        // activity.
        val intent = MainActivity.createIntent(this.activity!!, Destination.OpenDestination.OpenOrders())
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        openScreen(intent)
    }


    override fun showError() {
        activity?.let {
            taxiRequestData.setPickUp(selectedPlace)
            TaxiEvents.trackRideSelected(AnalyticsManager, TaxiRideTime.NOW)
            // Records a ride for now and waits for result code 10, which handleActivityResult acts
            // on.
            openScreenForResult(
                TaxiCompletingActivity.createIntent(it),
                10
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Registers this presenter with the container so the shared request data is available to
        // later callbacks.
        containerPresenter.register(this)
        TaxiEvents.trackPtViewed(
            AnalyticsManager,
            localeManager.currency.code
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends all Rx subscriptions made by this presenter.
        disposables.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Re-sends the current blocked flag on every start; distinctUntilChanged keeps an
        // unchanged value from restarting the stream.
        visibilitySubject().accept(locationAllowedHelper.config is LocationStatus.LocationBlocked)
    }

    override fun showRetry() {
        activity?.let {
            taxiRequestData.setPickUp(selectedPlace)
            TaxiEvents.trackRideSelected(AnalyticsManager, TaxiRideTime.LATER)
            // Records a ride for later and opens the screen without expecting a result, so
            // handleActivityResult does not finish the activity.
            val intent = TaxiCompletingActivity.createIntent(it, false)
            openScreen(intent)
        }
    }

    override fun getTaxiTypeName(): String = taxiTypeName

    override fun onLocationUpdated(location: Location) {
        coroutineScope.launch {
            // The camera moves only before the first item load and while the selected area is
            // current, but updateState runs on every update.
            if (shouldMoveToFirstCamera()) {
                view.moveCamera(LatLng2(location.latitude, location.longitude), true)
            }
            updateState()
        }
    }
}
