/*
 * Runs the location step of an authentication flow for guest, authorization and registration
 * modes, sending every outcome to the coordinator as an AuthResult. On first attach it loads an
 * area: a guest with a loaded area is saved at once, and otherwise the default area is loaded
 * before the view is asked for location permission. Detection checks location settings, reads the
 * current location, then looks up a nearby area, or place details if that lookup fails with a
 * server error, and branches on the auth mode. Paths that pass no area fall back to
 * defaultWelleLor, so loadWelleLor must have succeeded first. Failures go to errorHandler, usually
 * followed by a view retry prompt.
 */
package com.ixbevex.auth.impl.presentation.detectlocation

import app.analytics.events.AuthEvents
import authdata.OperationAreaData
import authinteractor.AuthInteractor
import com.ixbevex.auth.entity.AuthMode
import app.auth4.AuthMode.AUTHORIZATION
import app.auth4.AuthMode.GUEST
import app.auth4.AuthMode.REGISTRATION
import app.chat.state.ValueStream
import com.ixbevex.coreentity.entity.exception.GetLocationException
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.servicescore.entity.exception.ResolvableApiException
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import deliveryaddress.DeliveryAddress.Saved.FavoriteLocation
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import geo.PlacesRepository
import geolocation.LocationInteractor
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.launch
import app.location.LocationDetails
import app.location.view.LocationView
import moxy.InjectViewState
import moxy.presenterScope
import detectlocation.AuthFragmentFactory.AuthResult
import area.service.AreaService
import app.callbacks4.FlagSource
import permission.isPermanentlyDenied
import rxutil.applySchedulers
import app.auth2.AuthTokens
import tracking.trackSignInCompleted

@InjectViewState
internal class DetectLocationPresenter(
    private val authMode: AuthMode,
    private val authStateModel: ValueStream<AuthTokens>,
    private val authInteractor: AuthInteractor,
    private val locationInteractor: LocationInteractor,
    private val welleLorInteractor: AreaService,
    private val geoInteractor: PlacesRepository,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val errorHandler: ErrorHandler,
    private val locationAllowedHelper: FlagSource,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<LocationView>() {

    /**
     * Set only by loadWelleLor; reading it before that succeeds throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultWelleLor: WelleLor

    /**
     * Set only in guest mode when loadDefaultArea gets a non-null area; onContinue passes it for
     * every non-authorization mode, and null there means the default area is used.
     */
    private var storedGuestWelleLor: WelleLor? = null

    private fun loadDefaultArea() {
        presenterScope.launch {
            val welleLor = welleLorInteractor.loadWelleLor()
            // A guest with a loaded area skips the default-area load and the permission request. A
            // guest with a null area, and every other mode, falls through to loadWelleLor.
            if (authMode == GUEST && welleLor != null) {
                storedGuestWelleLor = welleLor
                saveGuestLocation(welleLor)
            } else loadWelleLor()
        }
    }

    private fun saveGuestLocation(
        welleLor: WelleLor? = null,
    ) {
        // A null area means the default area is saved and the second OperationAreaData argument is
        // true; defaultWelleLor must already be loaded or this throws.
        authInteractor.saveGuest(welleLorData = OperationAreaData(welleLor ?: defaultWelleLor, welleLor == null))
            .subscribe({
                // Success hands the saved auth result straight to the coordinator; the view is
                // re-enabled only on failure.
                coordinator.execute(AuthResult.AuthSuccess(it))
            }, {
                viewState.enableContinue()
                errorHandler.handle(it)
            })
            .addToDisposables()
    }

    private fun saveAuthorizedLocation(
        welleLor: WelleLor? = null,
    ) {
        // Tracked before saving, so the event is sent even when the save fails.
        AuthEvents.trackSignInCompleted(locationAllowed = locationAllowedHelper.getConfig())
        // firstOrError takes only the current tokens; a stream that completes empty reaches the
        // error branch.
        authStateModel.getStream()
            .firstOrError()
            .flatMap {
                authInteractor.saveAuthorized(it, OperationAreaData(welleLor ?: defaultWelleLor, welleLor == null))
            }
            .flatMap { authData ->
                deliveryLocationsInteractor.getDeliveryAddress()
                    .firstOrError()
                    .map { authData to it }
            }
            .subscribe({
                val (authData, deliveryAddress) = it
                // The flag is true only when the delivery address is a FavoriteLocation.
                coordinator.execute(AuthResult.AuthSuccessWithFlag(authData, deliveryAddress is FavoriteLocation))
            }, {
                viewState.enableContinue()
                errorHandler.handle(it)
            })
            .addToDisposables()
    }

    /**
     * Passes the detected area with false as the second OperationAreaData argument, unlike the
     * default-area paths, which pass true.
     */
    private fun dispatchLocationChosen(location: Location, welleLor: WelleLor) =
        coordinator.execute(AuthResult.UserLocationDetected(location, OperationAreaData(welleLor, false)))

    private fun dispatchLocationDetails(locationDetails: LocationDetails) {
        // Reads defaultWelleLor, so this throws if loadWelleLor has not yet succeeded.
        coordinator.execute(AuthResult.LocationDetected(OperationAreaData(defaultWelleLor, true), locationDetails))
    }

    fun checkLocationAllowed() {
        // Passes whether the mode is guest; any success value emits AuthNoResult.
        authInteractor.getLocationAllowed(authMode == GUEST)
            .applySchedulers()
            .subscribe({ coordinator.execute(AuthResult.AuthNoResult()) }, { errorHandler.handle(it) })
            .addToDisposables()
    }

    /* Detect User Location Flow*/
    fun detectLocation() {
        locationInteractor.checkSettings()
            .subscribe({
                fetchCurrentLocation()
            }, {
                // status code 6: the location settings can be resolved by the user
                val resolvable = (it.cause as? ResolvableApiException)?.takeIf { it.statusCode == 6 }
                // Only a ResolvableApiException with status 6 opens the resolution dialog; every
                // other error goes to the error handler and a retry prompt.
                if (resolvable != null)
                    viewState.showResolutionForResult(resolvable)
                else {
                    errorHandler.handle(it)
                    viewState.retryLocationSettings()
                }
            }
            )
            .addToDisposables()
    }

    fun fetchCurrentLocation() {
        // Any location error becomes GetLocationException. An empty Maybe is not an error here, so
        // toSingle fails it with NoSuchElementException, which ends in retryLocationDetection
        // rather than showUnknownLocation.
        locationInteractor.getLocation()
            .onErrorResumeWith(Maybe.error(GetLocationException()))
            .toSingle()
            .flatMap { location ->
                welleLorInteractor
                    .searchNearby(location.lat, location.lng, locationAllowedHelper.getConfig().isPermanentlyDenied())
                    .map { welleLor -> Pair<WelleLor?, LocationDetails?>(welleLor, null) }
                    // on a server error fall back to the place found at the location
                    .onErrorResumeNext {
                        // Only a ServerError triggers the place lookup; any other error is
                        // rethrown and ends detection.
                        if (it is ServerError)
                            geoInteractor.getPlaceByLocation(location)
                                .map { Pair<WelleLor?, LocationDetails?>(null, it) }
                        else Single.error(it)
                    }
                    .map { locationData ->
                        Triple(locationData.first, locationData.second, location)
                    }
            }
            .doOnSubscribe { viewState.showLocationDetecting() }
            .subscribe({ (welleLor, locationDetails, location) ->
                when {
                    // The first match wins: guest and authorization save whatever area was found,
                    // and a null area there means the default. Example: registration with a server
                    // error yields (null, details), so the fourth branch sends the details with
                    // the default area. If no branch matches, nothing is dispatched and the view
                    // stays in its detecting state.
                    authMode == GUEST -> saveGuestLocation(welleLor)
                    authMode == AUTHORIZATION -> saveAuthorizedLocation(welleLor)
                    authMode == REGISTRATION && welleLor != null -> dispatchLocationChosen(location, welleLor)
                    welleLor == null && locationDetails != null -> dispatchLocationDetails(locationDetails)
                }
            }, {
                // A failed location read shows the unknown-location state without going to the
                // error handler.
                if (it is GetLocationException)
                    viewState.showUnknownLocation()
                else {
                    errorHandler.handle(it)
                    viewState.retryLocationDetection()
                }
            })
            .addToDisposables()
    }

    fun loadWelleLor() {
        welleLorInteractor.getDefault()
            .subscribe({
                // Stored before the permission request, so later null-area paths find it set.
                defaultWelleLor = it
                viewState.requestLocationPermission()
            }, {
                errorHandler.handle(it)
                viewState.retryDefaultWelleLor()
            })
            .addToDisposables()
    }

    /* Start Location Handlers */
    fun onDetectClicked() {
        detectLocation()
    }

    fun onContinue() {
        when {
            // Authorization always saves with the default area; other modes use the stored guest
            // area, if any.
            authMode == AUTHORIZATION -> saveAuthorizedLocation()
            else -> saveGuestLocation(storedGuestWelleLor)
        }
    }

    fun continueAsGuest() {
        // Always saves the default area, because no area is passed.
        saveGuestLocation()
    }

    /**
     * Cancels the flow without saving anything.
     */
    fun onSkipClicked() = coordinator.execute(AuthResult.AuthCancelled())

    fun onFirstAttach() {
        // The detecting state is shown before the area loads; it is left for view calls made later
        // by the load and detection paths.
        viewState.showLocationDetecting()
        loadDefaultArea()
    }
}
