package com.ixbevex.auth.presentation.detectlocation

import B8.AuthStateModel
import K8.AuthInteractor
import Ja.DeliveryAddress
import Na.LocationDetails
import P9.LocationAllowedHelper
import P9.LocationRequestFactory
import b4.AuthEvents
import com.ixbevex.coreentity.entity.exception.GetLocationException
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.servicescore.entity.exception.ApiException
import com.ixbevex.servicescore.entity.exception.ResolvableApiException
import h4.logLocationAllowed
import kotlinx.coroutines.launch
import moxy.InjectViewState
import moxy.presenterScope
import ob.applySchedulers
import p8.WelleLorData
import com.ixbevex.auth.entity.AuthMode
import s9.WelleLorInteractor
import tf.Coordinator
import uf.ErrorHandler
import com.ixbevex.auth.presentation.detectlocation.DetectLocationView
import io.reactivex.Maybe
import io.reactivex.Single
import z4.DetectLocationEvent
import com.ixbevex.core.model.interactor.location.LocationInteractor
import f9.GeoInteractor
import W8.DeliveryLocationsInteractor

@InjectViewState
class DetectLocationPresenter(
    private val authMode: AuthMode,
    private val authStateModel: AuthStateModel,
    private val authInteractor: AuthInteractor,
    private val locationInteractor: LocationInteractor,
    private val welleLorInteractor: WelleLorInteractor,
    private val geoInteractor: GeoInteractor,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val errorHandler: ErrorHandler,
    private val locationAllowedHelper: LocationAllowedHelper,
    private val coordinator: Coordinator
) : RxMvpPresenter<DetectLocationView>() {

    /**
     * Must be assigned before any path that reads it. The no-argument loadGuestData and
     * loadAuthorizationData, onSkipLocation, onGuestAreaRetry and dispatchLocationDetails all read
     * it. Reading it before loadWelleLor has emitted throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultWelleLor: WelleLor

    fun onFirstAttach() {
        viewState.showLoading()
        resolveInitialArea()
    }

    private fun resolveInitialArea() {
        presenterScope.launch {
            val cached = welleLorInteractor.fetchWelleLor()
            // A guest with a cached area skips area lookup, so defaultWelleLor may stay
            // unassigned on this path. Every other combination loads the area first.
            if (authMode == AuthMode.GUEST && cached != null) {
                loadGuestData(cached)
            } else {
                loadWelleLor()
            }
        }
    }

    /**
     * A null cached area falls back to defaultWelleLor, and the second WelleLorData
     * argument is then true. A detected or cached area passes false.
     */
    private fun loadGuestData(cached: WelleLor? = null) {
        val subscribe = authInteractor.authenticateGuest(
            WelleLorData(
                cached ?: defaultWelleLor,
                cached == null
            )
        )
            .H(
                { guestData ->
                    coordinator.dispatch(DetectLocationEvent.Action.GuestAuthorized(guestData))
                },
                { error ->
                    viewState.hideLoading()
                    // Loading is hidden only on failure. On success the dispatched event takes
                    // over the screen.
                    errorHandler.handle(error)
                }
            )
        addDisposable(subscribe)
    }

    /**
     * Same area fallback rule as loadGuestData: null means defaultWelleLor with the flag set
     * to true.
     */
    private fun loadAuthorizationData(cached: WelleLor? = null) {
        // Location permission state is logged on every authorization attempt, whether or not a
        // location was detected.
        AuthEvents.logLocationAllowed(locationAllowedHelper.isLocationAllowed())
        val subscribe = authStateModel.authTokens()
            .N()
            .r { authTokens ->
                authInteractor.authorize(
                    authTokens,
                    WelleLorData(
                        cached ?: defaultWelleLor,
                        cached == null
                    )
                )
            }
            .r { authResult ->
                deliveryLocationsInteractor.currentAddress()
                    .N()
                    .z { authResult to it }
            }
            .H(
                { (authResult, deliveryAddress) ->
                    coordinator.dispatch(
                        DetectLocationEvent.Action.AuthorizationResult(
                            authResult,
                            deliveryAddress is DeliveryAddress.Saved.Existing
                        )
                    )
                },
                { error ->
                    viewState.hideLoading()
                    errorHandler.handle(error)
                }
            )
        addDisposable(subscribe)
    }

    private fun dispatchRegistrationLocation(location: Location, area: WelleLor) {
        coordinator.dispatch(
            DetectLocationEvent.Action.RegistrationLocation(location, WelleLorData(area, false))
        )
    }

    private fun dispatchLocationDetails(locationDetails: LocationDetails) {
        // Details are only dispatched when no area matched, so the default area is sent with the
        // fallback flag set.
        coordinator.dispatch(
            DetectLocationEvent.Action.LocationDetailsReceived(
                WelleLorData(defaultWelleLor, true),
                locationDetails
            )
        )
    }

    private fun dispatchCompletion() {
        coordinator.dispatch(DetectLocationEvent.Action.Completed())
    }

    fun onDismiss() {
        coordinator.dispatch(DetectLocationEvent.Action.Dismissed())
    }

    fun onSkipLocation() {
        if (authMode == AuthMode.AUTHORIZATION) {
            loadAuthorizationData()
        } else {
            loadGuestData()
        }
    }

    fun onLocationSettingsResolved() {
        checkLocationSettings()
    }

    fun fetchCurrentLocation() {
        val subscribe = locationInteractor.currentLocation()
            .B(Maybe.error(GetLocationException()))
            .L()
            .r { location ->
                welleLorInteractor.detectWelleLor(
                    location.latitude,
                    location.longitude,
                    LocationRequestFactory.toLocationRequest(locationAllowedHelper.isLocationAllowed())
                )
                    .z { welleLor -> Pair<WelleLor?, LocationDetails?>(welleLor, null) }
                    .B { error: Throwable ->
                        // Outside a served area: fall back to the resolved address details
                        if (error is ServerError) {
                            // Only a ServerError from area detection falls back to address
                            // resolution. The result then carries a null area and non-null
                            // details.
                            geoInteractor.resolveAddress(location)
                                .z { locationDetails ->
                                    Pair<WelleLor?, LocationDetails?>(null, locationDetails)
                                }
                        } else {
                            // Any other detection error is passed on unchanged to the error
                            // callback below.
                            Single.error(error)
                        }
                    }
                    .z { (welleLor, locationDetails) ->
                        Triple(welleLor, locationDetails, location)
                    }
            }
            .l { viewState.showLoading() }
            .H(
                { (welleLor, locationDetails, location) ->
                    if (authMode == AuthMode.GUEST) {
                        loadGuestData(welleLor)
                    } else if (authMode == AuthMode.AUTHORIZATION) {
                        loadAuthorizationData(welleLor)
                    } else if (authMode == AuthMode.REGISTRATION && welleLor != null) {
                        dispatchRegistrationLocation(location, welleLor)
                    } else if (welleLor == null && locationDetails != null) {
                        dispatchLocationDetails(locationDetails)
                    }
                },
                { error ->
                    if (error is GetLocationException) {
                        // GetLocationException marks the case where no device location was
                        // obtained. It gets its own view state and is not passed to errorHandler.
                        viewState.showLocationUnavailable()
                    } else {
                        errorHandler.handle(error)
                        viewState.showLocationError()
                    }
                }
            )
        addDisposable(subscribe)
    }

    fun loadWelleLor() {
        val subscribe = welleLorInteractor.observeWelleLor()
            .H(
                { welleLor ->
                    defaultWelleLor = welleLor
                    // defaultWelleLor is assigned before the view is told the area is ready,
                    // so actions taken from that state can read it.
                    viewState.showAreaDetected()
                },
                { error ->
                    errorHandler.handle(error)
                    viewState.showAreaError()
                }
            )
        addDisposable(subscribe)
    }

    fun completeAuthStart() {
        val isGuest = authMode == AuthMode.GUEST
        val subscribe = applySchedulers(authInteractor.startAuth(isGuest))
            .B { dispatchCompletion() }
        addDisposable(subscribe)
    }

    fun checkLocationSettings() {
        val subscribe = locationInteractor.checkSettings()
            .H(
                { fetchCurrentLocation() },
                { error ->
                    val cause = error.cause
                    // The code check is applied to the cause of the error, not to the error
                    // itself.
                    val resolvable: ApiException? = cause as? ResolvableApiException
                    // 6: the settings problem can be resolved by the user
                    if (resolvable?.code == 6) {
                        // This cast succeeds because the code check above only passes when the
                        // cause is a ResolvableApiException.
                        viewState.showResolution(error.cause as ResolvableApiException)
                    } else {
                        errorHandler.handle(error)
                        // Settings errors without a resolvable cause go to errorHandler and show
                        // the settings error state. A successful check instead continues straight
                        // into fetchCurrentLocation.
                        viewState.showSettingsError()
                    }
                }
            )
        addDisposable(subscribe)
    }

    fun onGuestAreaRetry() {
        loadGuestData()
    }
}
