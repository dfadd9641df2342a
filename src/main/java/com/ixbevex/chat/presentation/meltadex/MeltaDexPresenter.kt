/*
 * Drives a map screen that centers on a fixed coordinate from its arguments and can then pan to
 * the device's current location. onMapReady places that coordinate and a marker.
 * onPermissionLocationHandled checks the permission status and, when it is allowed, calls
 * requestLocation. That refreshes location settings, fetches the current location with delayed
 * retries and moves the camera. Back and show-in-maps taps become coordinator actions.
 * pendingLocationCheck is shared between the settings prompt and a successful fetch.
 */
package com.ixbevex.chat.presentation.meltadex

import com.ixbevex.chat.MeltaDexFeature
import com.ixbevex.coreentity.entity.exception.GetLocationException
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.SchedulerProvider
import timber.log.Timber
import com.ixbevex.universalmap.entity.LatLng
import moxy.InjectViewState
import com.ixbevex.coreentity.entity.location.LocationStatus
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@InjectViewState
class MeltaDexPresenter(
    private val args: MeltaDexFeature.Args,
    private val locationInteractor: LocationInteractor,
    private val locationAllowedHelper: LocationAllowedHelper,
    private val errorHandler: ErrorHandler,
    private val schedulerProvider: SchedulerProvider,
    private val coordinator: FeatureCoordinator<MeltaDexFeature.Action>,
) : RxMvpPresenter<MeltaDexView>() {

    private var pendingLocationCheck = true

    private fun promptLocationSettings() {
        // The dialog opens at most once, and never while the status is Denied.
        if (locationState !is LocationStatus.Denied && pendingLocationCheck) {
            pendingLocationCheck = false
            viewState.showGoToSystemSettingsDialog()
        }
    }

    /**
     * Being a getter, each read asks the helper again instead of caching a status.
     */
    private val locationState get() = locationAllowedHelper.getLocationPermissionStatus()

    override fun attachView(view: MeltaDexView) {
        super.attachView(view)
        // An allowed location status hides the settings prompt each time a view attaches.
        if (locationState is LocationStatus.Allowed) {
            viewState.hideGoToSystemSettings()
        }
    }

    fun onBackClicked() {
        coordinator.execute(MeltaDexFeature.Action.Exit())
    }

    fun onMapReady() {
        val position = LatLng(args.latitude, args.longitude)
        viewState.moveToLocation(position, args.zoomLevel)
        viewState.addMarker(position)
    }

    fun requestLocation() {

        // The one-second waits between retries run on this computation scheduler.
        val retryScheduler = schedulerProvider.computation()
        val subscription = locationInteractor.refreshLocationSettings()
            .andThen(
                locationInteractor.getCurrentLocation()
                    .retryWhen { errors ->
                        // Only GetLocationException is retried, at most five times
                        val attempts = AtomicInteger(0)
                        // The counter is created once for each subscription to getCurrentLocation.
                        // Counter values 0 through 4 pass the error on, and after the delay that
                        // resubscribes. The sixth error reads 5 and is rethrown, which ends the
                        // stream with it.
                        errors.map { error: Throwable ->
                            if (attempts.getAndIncrement() == 5 || error !is GetLocationException) throw error
                            error
                        }.delay(1L, TimeUnit.SECONDS, retryScheduler)
                    }
            )
            .observeOn(schedulerProvider.result())
            .subscribe({
                viewState.moveToLocation(LatLng(it.lat, it.lng), args.zoomLevel)
                // Once a location arrives, promptLocationSettings can no longer open the settings
                // dialog.
                pendingLocationCheck = false
            }) {
                // The cause is checked first, so a ResolvableApiException wrapped in another
                // exception still reaches the view. A GetLocationException left after the retries
                // is only logged, and everything else goes to errorHandler.
                when {
                    (it.cause ?: it) is ResolvableApiException ->
                        viewState.showLocationServiceRequired((it.cause ?: it) as ResolvableApiException)
                    it is GetLocationException -> Timber.e(it)
                    else -> errorHandler.proceed(it)
                }
            }
        addDisposable(subscription)

    }

    fun onPermissionLocationHandled() {
        // Only when location is allowed is the pin shown and the location requested; otherwise the
        // settings dialog opens.
        if (locationState is LocationStatus.Allowed) {
            viewState.showPinnedPoint()
            requestLocation()
        } else {
            viewState.showGoToSystemSettingsDialog()
        }
    }

    fun onShowInMapsClicked() {
        coordinator.execute(
            MeltaDexFeature.Action.OpenMap(
                LatLng(
                    args.latitude,
                    args.longitude,
                )
            )
        )
    }
}
