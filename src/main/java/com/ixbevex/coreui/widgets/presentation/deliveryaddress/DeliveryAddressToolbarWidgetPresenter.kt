package com.ixbevex.coreui.widgets.presentation.deliveryaddress

import analytics5.tapDeliveryAddress
import app.analytics.events.MarketplaceEvents
import app.availability.LocationSelection
import app.availability.LocationSelection.Dismissed
import app.availability.LocationSelection.SavedLocation
import app.availability.LocationSelection.Unselected
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.deliveryaddress.view.DeliverToAddressView
import app.di7.SealedState.Loaded
import app.route.AppScreen
import cart.recommendation2.DeliveryLocationsInteractor
import io.reactivex.rxjava3.disposables.Disposable
import logging.Logger
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class DeliveryAddressToolbarWidgetPresenter(
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val appScreen: AppScreen,
    private val coordinator: FeatureCoordinator<FeatureAction>
) :
    MvpPresenter<DeliverToAddressView>() {

    /**
     * Last saved location seen; stays null until one arrives, and a dismissal or error then
     * reports Loaded(null).
     */
    private var selectedLocation: SavedLocation? = null
    private var locationSubscription: Disposable? = null

    override fun attachView(view: DeliverToAddressView) {
        super.attachView(view)
        // Subscribed on every attach and disposed on detach, so exactly one subscription is live
        // while a view is attached.
        locationSubscription = deliveryLocationsInteractor.observeDeliveryLocation()
            .subscribe(
                { deliveryLocation: LocationSelection ->
                    when (deliveryLocation) {
                        is Dismissed -> {
                            coordinator.execute(Loaded(selectedLocation))
                        }

                        is Unselected -> {}
                        is SavedLocation -> {
                            selectedLocation = deliveryLocation
                            viewState.showDeliverToAddress(
                                deliveryLocation
                            )
                        }
                    }
                }
            ) { error: Throwable ->
                Logger.e(error)
                coordinator.execute(Loaded(selectedLocation))
            }
    }

    override fun detachView(view: DeliverToAddressView) {
        super.detachView(view)
        if (locationSubscription != null) {
            locationSubscription!!.dispose()
        }
    }

    /**
     * Analytics fire only when a location was chosen; the coordinator is always told, with null if
     * none was.
     */
    fun confirmSelection() {
        selectedLocation?.let {
            MarketplaceEvents.tapDeliveryAddress(it, appScreen)
        }
        coordinator.execute(Loaded(selectedLocation))
    }
}
