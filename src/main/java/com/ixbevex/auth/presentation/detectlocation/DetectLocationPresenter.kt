/*
 * Drives a location-detection screen that turns the device position into an area and passes the
 * result to a coordinator action chosen by the auth mode. On first attach it starts loading a
 * default area and, alongside, steps through permission, then location settings, then the current
 * position. Coordinates map to an area or, after a ServerError, to resolved address details. Every
 * fallback goes through withDefaultWelleLor, which acts at once or parks one callback until
 * loadWelleLor stores the default area. isWaitingForSettings links onSettingsClicked to the next
 * onStart, so the permission is checked again on return.
 */
package com.ixbevex.auth.presentation.detectlocation

import com.ixbevex.auth.entity.AuthMode
import com.ixbevex.auth.entity.WelleLorData
import com.ixbevex.auth.ui.detectlocation.DetectLocationFeature
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.coreentity.entity.exception.GetLocationException
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.geo.LocationDetails
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import io.reactivex.Single
import moxy.InjectViewState

@InjectViewState
class DetectLocationPresenter(
    private val authMode: AuthMode,
    private val locationInteractor: LocationInteractor,
    private val welleLorInteractor: WelleLorInteractor,
    private val geoInteractor: GeoInteractor,
    private val errorHandler: ErrorHandler,
    private val locationAllowedHelper: LocationAllowedHelper,
    private val coordinator: FeatureCoordinator<DetectLocationFeature.Action>
) : RxMvpPresenter<DetectLocationView>() {

    /**
     * The area offered when no location can be used; loaded once on first attach and read by
     * every fallback path (denied, disabled, unknown, outside a served area).
     */
    private var defaultWelleLor: WelleLor? = null

    /**
     * The view the default area was waiting for; shown once the area arrives.
     */
    private var pendingDefaultView: ((WelleLor) -> Unit)? = null

    /**
     * Set while the user is away in the system settings, so the next start checks the
     * permission again.
     */
    private var isWaitingForSettings = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The detecting state is shown first because loadWelleLor and checkLocationPermission run
        // independently, and neither waits for the other.
        viewState.showLocationDetecting()
        loadWelleLor()
        checkLocationPermission()
    }

    fun onStart() {
        // The flag is cleared before rechecking, so only the first onStart after a settings visit
        // checks again. For example, onSettingsClicked sets it true, the next onStart rechecks,
        // and a second onStart does nothing.
        if (isWaitingForSettings) {
            isWaitingForSettings = false
            checkLocationPermission()
        }
    }

    private fun checkLocationPermission() {
        // Only LocationStatus.Allowed moves on to the settings check. Any other status asks the
        // view for the permission.
        if (locationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Allowed) {
            checkLocationSettings()
        } else {
            viewState.showRequestLocationPermission()
        }
    }

    fun onLocationPermissionGranted() {
        checkLocationSettings()
    }

    fun onLocationPermissionDenied() {
        withDefaultWelleLor { viewState.showLocationDenied(it) }
    }

    fun onGpsTurnOnCancelled() {
        withDefaultWelleLor { viewState.showLocationDisabled(it) }
    }

    fun onSettingsClicked() {
        isWaitingForSettings = true
        coordinator.execute(DetectLocationFeature.Action.OpenSettings())
    }

    fun onCheckLocationSettings() {
        checkLocationSettings()
    }

    fun onLocationServiceReady() {
        fetchCurrentLocation()
    }

    fun onRequestDefaultWelleLor() {
        // This is the retry path after showRetryDefaultWelleLor. A callback parked before the
        // failed load is still pending, because the error branch does not clear
        // pendingDefaultView.
        viewState.showLocationDetecting()
        loadWelleLor()
    }

    fun onBackClicked() {
        coordinator.execute(DetectLocationFeature.Action.Exit())
    }

    /**
     * The guest link is shown only during registration; it continues with the default area.
     */
    fun onContinueAsGuestClicked() {
        withDefaultWelleLor {
            coordinator.execute(DetectLocationFeature.Action.ContinueAsGuest(WelleLorData(it, true)))
        }
    }

    /**
     * The default area is sent with the fallback flag set. Registration needs a location too, so
     * it gets the area's center point.
     */
    fun onDefaultLocationSelected() {
        withDefaultWelleLor { dispatchWelleLor(it, it.center, isDefault = true) }
    }

    /**
     * Only one callback is kept. If two calls arrive before the area loads, the second replaces
     * the first, so only the latest runs. If loading fails, the callback waits for a later
     * successful load.
     */
    private fun withDefaultWelleLor(action: (WelleLor) -> Unit) {
        val welleLor = defaultWelleLor
        if (welleLor != null) {
            action(welleLor)
        } else {
            // Shown as soon as loadWelleLor delivers the area.
            pendingDefaultView = action
        }
    }

    /**
     * The location is used only for registration. Guest and authorization actions carry just the
     * area data.
     */
    private fun dispatchWelleLor(welleLor: WelleLor, location: Location, isDefault: Boolean) {
        val welleLorData = WelleLorData(welleLor, isDefault)
        coordinator.execute(
            when (authMode) {
                AuthMode.GUEST -> DetectLocationFeature.Action.ContinueAsGuest(welleLorData)
                AuthMode.AUTHORIZATION -> DetectLocationFeature.Action.ContinueAuthorization(welleLorData)
                AuthMode.REGISTRATION -> DetectLocationFeature.Action.ContinueRegistration(location, welleLorData)
            }
        )
    }

    /**
     * Used when the coordinates fall outside any served area. The default area, flagged as
     * default, goes out with the resolved details and the auth mode in ContinueComingSoon, so this
     * also waits for the default area.
     */
    private fun dispatchLocationDetails(locationDetails: LocationDetails) {
        withDefaultWelleLor {
            coordinator.execute(
                DetectLocationFeature.Action.ContinueComingSoon(
                    WelleLorData(it, true),
                    locationDetails,
                    authMode
                )
            )
        }
    }

    fun fetchCurrentLocation() {
        // Each call makes a new subscription. The precision flag is read when the position arrives
        // and is false unless the status is Allowed. The inner Pair has exactly one non-null side,
        // and the Triple adds the location so the registration action can carry it.
        val subscribe = locationInteractor.getCurrentLocation()
            .flatMap { location ->
                welleLorInteractor.getWelleLor(
                    location.lat,
                    location.lng,
                    (locationAllowedHelper.getLocationPermissionStatus() as? LocationStatus.Allowed)?.isPrecise ?: false
                )
                    .map { welleLor -> Pair<WelleLor?, LocationDetails?>(welleLor, null) }
                    .onErrorResumeNext { error: Throwable ->
                        // Outside a served area: fall back to the resolved address details
                        if (error is ServerError) {
                            // Only a ServerError leads to the address lookup. Any other error, or
                            // a failure of this lookup, reaches the outer error branch.
                            geoInteractor.resolveLocationDetails(location)
                                .map { locationDetails ->
                                    Pair<WelleLor?, LocationDetails?>(null, locationDetails)
                                }
                        } else {
                            Single.error(error)
                        }
                    }
                    .map { (welleLor, locationDetails) ->
                        Triple(welleLor, locationDetails, location)
                    }
            }
            .doOnSubscribe { viewState.showLocationDetecting() }
            .subscribe(
                { (welleLor, locationDetails, location) ->
                    if (welleLor != null) {
                        dispatchWelleLor(welleLor, location, isDefault = false)
                    } else if (locationDetails != null) {
                        dispatchLocationDetails(locationDetails)
                    }
                },
                { error ->
                    if (error is GetLocationException) {
                        // A GetLocationException means no position was obtained, so the default
                        // area is offered instead of a retry. Every other error is reported and a
                        // retry is shown.
                        withDefaultWelleLor { viewState.showUnknownLocation(it) }
                    } else {
                        errorHandler.proceed(error)
                        viewState.showRetryLocationDetection()
                    }
                }
            )
        addDisposable(subscribe)
    }

    fun loadWelleLor() {
        val subscribe = welleLorInteractor.getDefaultWelleLor()
            .subscribe(
                { welleLor ->
                    defaultWelleLor = welleLor
                    // A view that was waiting for the default area is shown now.
                    pendingDefaultView?.invoke(welleLor)
                    pendingDefaultView = null
                },
                { error ->
                    errorHandler.proceed(error)
                    // defaultWelleLor stays null here, so fallback paths keep parking until a
                    // retry through onRequestDefaultWelleLor succeeds.
                    viewState.showRetryDefaultWelleLor()
                }
            )
        addDisposable(subscribe)
    }

    fun checkLocationSettings() {
        val subscribe = locationInteractor.refreshLocationSettings()
            .subscribe(
                { fetchCurrentLocation() },
                { error ->
                    val cause = error.cause ?: error
                    // The code check is applied to the cause of the error, not to the error
                    // itself.
                    // A resolvable cause means the user can fix the settings problem
                    if (cause is ResolvableApiException) {
                        // The view receives the exception itself so it can start the resolution
                        // for the user.
                        viewState.showResolutionForResult(cause)
                    } else {
                        errorHandler.proceed(error)
                        viewState.showRetryLocationSettings()
                    }
                }
            )
        addDisposable(subscribe)
    }
}
