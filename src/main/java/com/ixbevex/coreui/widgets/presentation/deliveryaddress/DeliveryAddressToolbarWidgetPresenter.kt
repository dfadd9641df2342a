/*
 * Drives the delivery-address toolbar widget. While a view is attached, it listens to the
 * interactor's selected-location stream on the main thread. It shows each Defined location and
 * remembers it; Undefined and WillBeUserDefined values are ignored, so the last address stays on
 * screen. confirmSelection uses the remembered location, and does nothing until a Defined one has
 * arrived.
 */
package com.ixbevex.coreui.widgets.presentation.deliveryaddress

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.DeliveryAddressSource
import com.ixbevex.analytics.events.trackTappedUponDeliveryAddress
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.widgets.ui.deliveryaddress.DeliveryAddressToolbarWidget
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import logging.Logger
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class DeliveryAddressToolbarWidgetPresenter(
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val analyticsSource: DeliveryAddressSource,
    private val coordinator: DeliveryAddressToolbarWidget.Coordinator
) :
    MvpPresenter<DeliveryAddressToolbarWidgetView>() {

    /**
     * Last defined location seen; stays null until one arrives.
     */
    private var selectedLocation: DeliveryLocation.Defined? = null
    /**
     * Set on every attachView and disposed on detachView; it is not cleared, so it may hold an
     * already disposed subscription between attaches.
     */
    private var locationSubscription: Disposable? = null

    override fun attachView(view: DeliveryAddressToolbarWidgetView) {
        super.attachView(view)
        // observeOn moves delivery to the main thread, so the viewState call and the
        // selectedLocation write happen on the UI thread.
        locationSubscription = deliveryLocationsInteractor.selectedDeliveryLocationObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { deliveryLocation: DeliveryLocation ->
                    when (deliveryLocation) {
                        is DeliveryLocation.Undefined,
                        is DeliveryLocation.WillBeUserDefined -> {}
                        is DeliveryLocation.Defined -> {
                            // Kept after detach, so a later confirmSelection still uses the last
                            // address shown.
                            selectedLocation = deliveryLocation
                            viewState.showDeliverToAddress(
                                deliveryLocation
                            )
                        }
                    }
                }
            ) { error: Throwable ->
                Logger.e(error)
            }
    }

    override fun detachView(view: DeliveryAddressToolbarWidgetView) {
        super.detachView(view)
        // The null check covers a detach with no earlier attach, where no subscription exists yet.
        if (locationSubscription != null) {
            locationSubscription!!.dispose()
        }
    }

    /**
     * Only a defined location opens the selector; analytics fire for it first.
     */
    fun confirmSelection() {
        selectedLocation?.let {
            // The tap is tracked with the source given at construction before the coordinator
            // navigates.
            Analytics.trackTappedUponDeliveryAddress(it, analyticsSource)
            coordinator.openLocationSelector(it)
        }
    }
}
