package com.ixbevex.chat.presentation.meltadex

import com.ixbevex.coreentity.entity.exception.GetLocationException
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.servicescore.entity.exception.ResolvableApiException
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.core.model.interactor.location.LocationInteractor
import app.callbacks4.FlagSource
import app.callbacks4.ProviderSet
import helpers.isPermanentlyDenied
import logging.Logger
import app.map.model.LatLng2
import app.map.view.MapView2
import moxy.InjectViewState
import app.conversation.injection.MeltaDexFactory
import com.ixbevex.coreentity.entity.location.LocationStatus
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

@InjectViewState
class MeltaDexPresenter(
    private val args: MeltaDexFactory.MeltaDexArgs,
    private val locationInteractor: LocationInteractor,
    private val locationAllowedHelper: FlagSource,
    private val errorHandler: ErrorHandler,
    private val schedulerProvider: ProviderSet,
    private val coordinator: MembersInjector,
) : RxMvpPresenter<MapView2>() {

    private var pendingLocationCheck = true

    private fun promptLocationSettings() {
        // The settings dialog is shown at most once per presenter, and never when the permission
        // is permanently denied.
        if (!locationState.isPermanentlyDenied && pendingLocationCheck) {
            pendingLocationCheck = false
            viewState.showGoToSystemSettingsDialog()
        }
    }

    private val locationState get() = locationAllowedHelper.getConfig()

    override fun attachView(view: MapView2) {
        super.attachView(view)
        // A blocked location status hides the settings prompt each time a view attaches.
        if (locationState is LocationStatus.LocationBlocked) {
            viewState.hideGoToSystemSettings()
        }
    }

    fun onCloseClicked() {
        coordinator.inject(MeltaDexFactory.MeltaDexDestination.Close())
    }

    fun showLocation() {
        // The viewer always shows the fixed position from args, not the device location.
        val position = LatLng2(latitude = args.latitude, longitude = args.longitude)
        viewState.moveToLocation(position, args.zoomLevel)
        viewState.addMarker(position)
    }

    fun requestLocation() {

        val retryScheduler = schedulerProvider.remoteStore
        val subscription = locationInteractor.enableLocation()
            .andThen(
                locationInteractor.currentLocation().toSingle()
                    .retryWhen { errors ->
                        // Only GetLocationException is retried, at most five times
                        val attempts = AtomicInteger(0)
                        errors.k { error: Throwable ->
                            if (attempts.getAndIncrement() == 5 || error !is GetLocationException) throw error
                            error
                        }.f(1L, TimeUnit.SECONDS).l(retryScheduler)
                    }
            )
            .subscribe({
                viewState.moveToLocation(LatLng2(latitude = it.lat, longitude = it.lng), args.zoomLevel)
                promptLocationSettings()
            }) {
                when {
                    (it as? ResolvableApiException)?.errorCode == 6 ->
                        viewState.showLocationServiceRequired(it as ResolvableApiException)
                    // A location failure that outlasts the retries is only logged and is not shown
                    // to the user.
                    it is GetLocationException -> Logger.e(it)
                    else -> errorHandler.handle(it)
                }
            }
        // The subscription is registered so the presenter can dispose of it.
        addDisposable(subscription)

    }

    fun checkLocationEnabled() {
        // Only when isTesting is set is the pin shown and the location requested; otherwise the
        // settings dialog opens.
        if (locationAllowedHelper.isTesting) {
            viewState.showPinnedPoint()
            requestLocation()
        } else {
            viewState.showGoToSystemSettingsDialog()
        }
    }

    fun onLocationSelected() {
        coordinator.inject(
            MeltaDexFactory.MeltaDexDestination.ShowLocation(
                LatLng2(
                    latitude = args.latitude,
                    longitude = args.longitude,
                )
            )
        )
    }
}
