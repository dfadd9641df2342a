package com.ixbevex.addresspicker.presentation.mappicker

import com.ixbevex.addresspicker.MapPickerFeature
import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker
import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackOpenSelectAddressWithNoDeliveryAddressEvent
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.isPrecise
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreentity.entity.exception.GetLocationException
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.AddressPrediction
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit
import moxy.InjectViewState

/**
 * Picking a delivery address on the map: the place under the pin is resolved whenever the camera
 * stops, the search field offers address suggestions, and the user's saved addresses are offered
 * as shortcuts. The chosen place goes to the coordinator as SelectAddress.
 */
@InjectViewState
class MapPickerPresenter(
    private val geoInteractor: GeoInteractor,
    private val welleLorInteractor: WelleLorInteractor,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val locationInteractor: LocationInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val errorHandler: ErrorHandler,
    private val resourceManager: ResourceManager,
    private val notificationManager: NotificationManager,
    private val mapCoordinator: FeatureCoordinator<MapPickerFeature.Action>,
    private val locationAllowedHelper: LocationAllowedHelper,
    private val initLocation: DeliveryLocation.Defined,
    private val locationHelper: LocationHelper,
    private val selectLocationButtonTracker: SelectLocationButtonTracker,
    private val viewedAddressSelectionTracker: ViewedAddressSelectionTracker,
    private val showWelleLor: Boolean,
    private val isTrackNoDeliveryAddressEvent: Boolean,
    private val isShowFavoriteAddressesFromAllOperationAreas: Boolean,
    private val isShouldShowPreciseLocationTurnOnWarning: Boolean,
) : RxMvpPresenter<MapPickerView>() {

    /**
     * The place the pin points at; the saved address itself while the pin stands on one.
     */
    private var deliveryLocation: DeliveryLocation.Defined = initLocation

    private var welleLor: WelleLor? = null

    private var isOutOfWelleLor = false

    /**
     * One token per search session: renewed once a suggestion has been resolved to a place.
     */
    private var searchSessionToken = UUID.randomUUID().toString()

    private val searchQueries = PublishSubject.create<String>()

    private var resolveDisposable: Disposable? = null

    /**
     * Whether the picker shows the user's saved addresses, set by the view before it attaches: its callers show them
     * to a signed-in user only, and a signed-out user has none to load.
     */
    var isShowUserAddresses = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewedAddressSelectionTracker.trackEvent()
        viewState.moveToAddressPlace(MapPickerView.AddressPlaceResult(initLocation.addressPlace, true))
        loadWelleLor()
        if (isShowUserAddresses) loadUserAddresses()
        observeSearch()
    }

    fun onStart() {
        viewState.refreshMyLocationAvailability()
        viewState.refreshPreciseLocationButtonVisibility()
        val status = locationAllowedHelper.getLocationPermissionStatus()
        if (status is LocationStatus.Allowed) {
            viewState.hideGoToSystemSettings()
        }
        if (isShouldShowPreciseLocationTurnOnWarning && status is LocationStatus.Allowed && !status.isPrecise) {
            viewState.showPreciseLocationTurnOnWarning()
        } else {
            viewState.hidePreciseLocationTurnOnWarning()
        }
    }

    fun onBackClicked() {
        mapCoordinator.execute(MapPickerFeature.Action.Exit())
    }

    fun onRetryClicked() {
        loadUserAddresses()
    }

    /**
     * The pin leaves the resolved place: nothing can be selected until the camera stops again.
     */
    fun onCameraMoveStarted() {
        resolveDisposable?.dispose()
        viewState.setSelectButtonEnabled(false)
        viewState.setSaveToFavoritesSwitchEnabled(false)
        viewState.showDetectingAddressProgress(true)
    }

    /**
     * The camera stopped: the address under the pin is looked up. A place set by the code with its
     * address (a suggestion, a saved address) keeps standing while the pin stays on it.
     */
    fun onCameraIdle(location: Location) {
        val current = deliveryLocation
        if (current.location.lat == location.lat && current.location.lng == location.lng &&
            current.addressPlace.joinAddressParts().isNotEmpty()
        ) {
            onPlaceResolved(current)
            return
        }
        resolveDisposable?.dispose()
        resolveDisposable = geoInteractor.resolveLocation(location)
            .map { places -> places.firstOrNull()?.copy(location = location) ?: AddressPlace(location = location) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { place -> onPlaceResolved(DeliveryLocation.Defined.Selected(place)) },
                { error ->
                    viewState.showDetectingAddressProgress(false)
                    errorHandler.proceed(error) { message -> notificationManager.notify(Notification.Error(message)) }
                }
            )
        resolveDisposable?.disposeOnDestroy()
    }

    fun onSearchQueryChanged(query: String) {
        searchQueries.onNext(query)
    }

    fun onAddressSuggestionClicked(addressPrediction: AddressPrediction) {
        geoInteractor.getAddress(searchSessionToken, addressPrediction.placeId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.setSelectButtonEnabled(false)
                viewState.showDetectingAddressProgress(true)
            }
            .subscribe(
                { place ->
                    searchSessionToken = UUID.randomUUID().toString()
                    deliveryLocation = DeliveryLocation.Defined.Selected(place)
                    viewState.moveToAddressPlace(MapPickerView.AddressPlaceResult(place, true))
                },
                { error ->
                    onPlaceResolved(deliveryLocation)
                    errorHandler.proceed(error) { message -> notificationManager.notify(Notification.Error(message)) }
                }
            )
            .disposeOnDestroy()
    }

    fun onDeliveryLocationClicked(location: DeliveryLocation.Defined) {
        deliveryLocation = location
        viewState.moveToAddressPlace(MapPickerView.AddressPlaceResult(location.addressPlace, true))
    }

    /**
     * A place outside the operation area cannot be chosen; the user is told so instead.
     */
    fun onSelectLocationClicked(zoom: Float, saveToFavorite: Boolean) {
        if (isOutOfWelleLor) {
            viewState.showOutOfWelleLorMessage()
            return
        }
        selectLocationButtonTracker.trackEvent()
        mapCoordinator.execute(MapPickerFeature.Action.SelectAddress(deliveryLocation, zoom, saveToFavorite))
    }

    fun onMyLocationClicked() {
        if (locationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Allowed) {
            checkLocationSettings(needReactOnTunedOffLocationService = true)
        } else {
            viewState.requestLocationPermission()
        }
    }

    fun onLocationPermissionGranted() {
        viewState.hideGoToSystemSettings()
        viewState.refreshMyLocationAvailability()
        viewState.refreshPreciseLocationButtonVisibility()
        checkLocationSettings(needReactOnTunedOffLocationService = true)
    }

    /**
     * The system will not ask again: only the settings screen can grant the permission now.
     */
    fun onLocationPermissionDenied(shouldShowRationale: Boolean) {
        if (!shouldShowRationale) {
            viewState.showGoToSystemSetting()
        }
    }

    fun onLocationServiceEnabled() {
        fetchCurrentLocation()
    }

    private fun checkLocationSettings(needReactOnTunedOffLocationService: Boolean) {
        locationInteractor.refreshLocationSettings()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { fetchCurrentLocation() },
                { error ->
                    val cause = error.cause ?: error
                    if (cause is ResolvableApiException) {
                        viewState.showLocationServiceRequired(cause, needReactOnTunedOffLocationService)
                    } else {
                        errorHandler.proceed(error) { message -> notificationManager.notify(Notification.Error(message)) }
                    }
                }
            )
            .disposeOnDestroy()
    }

    private fun fetchCurrentLocation() {
        locationInteractor.getCurrentLocation()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                viewState.showLocationDetecting(true)
                viewState.setMyLocationButtonEnabled(false)
            }
            .doFinally {
                viewState.showLocationDetecting(false)
                viewState.setMyLocationButtonEnabled(true)
            }
            .subscribe(
                { location ->
                    val place = AddressPlace(location = location)
                    deliveryLocation = DeliveryLocation.Defined.Selected(place)
                    viewState.moveToAddressPlace(MapPickerView.AddressPlaceResult(place, true))
                },
                { error ->
                    if (error !is GetLocationException) {
                        errorHandler.proceed(error) { message -> notificationManager.notify(Notification.Error(message)) }
                    }
                }
            )
            .disposeOnDestroy()
    }

    private fun onPlaceResolved(location: DeliveryLocation.Defined) {
        deliveryLocation = location
        val currentWelleLor = welleLor
        isOutOfWelleLor = currentWelleLor != null &&
                !locationHelper.isLocationInWelleLor(location.location, currentWelleLor)
        viewState.showDetectingAddressProgress(false)
        viewState.moveToAddressPlace(MapPickerView.AddressPlaceResult(location.addressPlace, false))
        viewState.setOutOfWelleLor(isOutOfWelleLor)
        viewState.setSelectButtonEnabled(!isOutOfWelleLor)
        viewState.setSaveToFavoritesSwitchEnabled(!isOutOfWelleLor && location !is DeliveryLocation.Defined.Favorite)
    }

    private fun loadWelleLor() {
        welleLorInteractor.getUserWelleLor()
            .firstOrError()
            .flatMap { wrapper ->
                wrapper.value?.let { Single.just(it) } ?: welleLorInteractor.getDefaultWelleLor()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { area ->
                    welleLor = area
                    if (showWelleLor) {
                        viewState.showWelleLor(area)
                    }
                    if (isTrackNoDeliveryAddressEvent) {
                        val isAccessAllowed =
                            locationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Allowed
                        Analytics.trackOpenSelectAddressWithNoDeliveryAddressEvent(
                            isAccessAllowed,
                            locationHelper.isLocationInWelleLor(initLocation.location, area)
                        )
                    }
                    onPlaceResolved(deliveryLocation)
                },
                { error -> errorHandler.proceed(error) }
            )
            .disposeOnDestroy()
    }

    /**
     * Saved addresses of the current operation area, or of every area when the picker is asked to
     * show them all (their favourites joined into one list).
     */
    private fun loadUserAddresses() {
        val request: Single<DeliveryLocations> = if (isShowFavoriteAddressesFromAllOperationAreas) {
            deliveryLocationsInteractor.refreshAllUserLocations()
                .andThen(deliveryLocationsInteractor.allUserLocations.firstOrError())
                .map { all ->
                    val current = all.firstOrNull { it.welleLorId == welleLor?.id }
                    DeliveryLocations.Authorized(
                        welleLorId = current?.welleLorId,
                        welleLorName = current?.welleLorName,
                        historyLocations = (current as? DeliveryLocations.Authorized)?.historyLocations.orEmpty(),
                        favoriteLocations = all.filterIsInstance<DeliveryLocations.Authorized>()
                            .flatMap { it.favoriteLocations }
                    )
                }
        } else {
            deliveryLocationsInteractor.refreshUserLocationsForCurrentWelleLor()
                .andThen(deliveryLocationsInteractor.userLocationsForCurrentWelleLor.firstOrError())
                .map { wrapper -> wrapper.value ?: DeliveryLocations.Authorized(null, null) }
        }
        request
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showDataLoading(true) }
            .doFinally { viewState.showDataLoading(false) }
            .subscribe(
                { locations -> viewState.showUserAddresses(locations) },
                { error ->
                    when (error) {
                        is ServerError -> viewState.showServerError()
                        is IOException -> viewState.showNetworkError()
                        else -> errorHandler.proceed(error)
                    }
                }
            )
            .disposeOnDestroy()
    }

    private fun observeSearch() {
        searchQueries
            .debounce(SEARCH_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .map { it.trim() }
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .switchMapSingle { query ->
                if (query.length < MIN_QUERY_LENGTH) {
                    Single.just(emptyList())
                } else {
                    val location = deliveryLocation.location
                    mobileSettingsInteractor.getPlacesAutocompleteSearchRadiusMeters()
                        .flatMap { radius ->
                            geoInteractor.searchPredictionAddresses(searchSessionToken, query, radius, location)
                        }
                        .map { predictions -> predictions.map { MapPickerView.AddressSuggestion(it, location) } }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { viewState.showSearchProgress(true) }
                        .doFinally { viewState.showSearchProgress(false) }
                        .onErrorReturn { error ->
                            errorHandler.proceed(error) { message -> notificationManager.notify(Notification.Error(message)) }
                            emptyList()
                        }
                }
            }
            .subscribe(
                { suggestions -> viewState.showSearchResult(suggestions) },
                { error -> errorHandler.proceed(error) }
            )
            .disposeOnDestroy()
    }

    private companion object {
        const val SEARCH_DEBOUNCE_MS = 300L
        const val MIN_QUERY_LENGTH = 2
    }
}
