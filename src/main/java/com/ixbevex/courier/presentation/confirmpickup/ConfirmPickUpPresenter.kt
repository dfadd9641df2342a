package com.ixbevex.courier.presentation.confirmpickup

import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.courier.ui.confirmpickup.ConfirmPickUpFeature
import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import moxy.InjectViewState

/**
 * Confirmation of a merchant's pick-up point on the map: the user accepts the shown address or
 * leaves; the my-location button moves the camera to the device position once location access is
 * allowed and location services are on.
 */
@InjectViewState
class ConfirmPickUpPresenter(
    private val merchantName: String,
    private val locationInteractor: LocationInteractor,
    private val errorHandler: ErrorHandler,
    private val locationAllowedHelper: LocationAllowedHelper,
    private val reducer: ConfirmPickUpReducer,
    private val schedulerProvider: SchedulerProvider,
    private val coordinator: FeatureCoordinator<ConfirmPickUpFeature.Action>,
) : RxMvpPresenter<ConfirmPickUpView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        reducer.reduce(ConfirmPickUpState.Initial)
            .observeOn(schedulerProvider.result())
            .subscribe(viewState::render, errorHandler::proceed)
            .disposeOnDestroy()
        reducer.actions.onNext(ConfirmPickUpInternalAction.DataUpdate)
    }

    fun onBackClick() {
        coordinator.execute(ConfirmPickUpFeature.Action.Exit())
    }

    fun onAcceptClick(addressPlace: AddressPlace) {
        coordinator.execute(ConfirmPickUpFeature.Action.ConfirmAddress(addressPlace))
    }

    fun moveToCurrentLocation() {
        // The view is re-rendered first, since the permission may have changed since the last
        // update.
        reducer.actions.onNext(ConfirmPickUpInternalAction.DataUpdate)
        if (locationAllowedHelper.getLocationPermissionStatus() !is LocationStatus.Allowed) {
            viewState.handleEffect(Effect.AllowLocation)
            return
        }
        locationInteractor.refreshLocationSettings()
            .andThen(locationInteractor.getCurrentLocation())
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
            .subscribe(
                { location -> viewState.handleEffect(Effect.MoveToLocation(location)) },
                { error ->
                    // A resolvable cause means the user can turn location services on from a
                    // system dialog.
                    val cause = error.cause ?: error
                    if (cause is ResolvableApiException) {
                        viewState.handleEffect(Effect.EnableLocation(cause))
                    } else {
                        errorHandler.proceed(error)
                    }
                }
            )
            .disposeOnDestroy()
    }
}
