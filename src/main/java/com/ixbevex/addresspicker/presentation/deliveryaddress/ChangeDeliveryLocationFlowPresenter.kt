package com.ixbevex.addresspicker.presentation.deliveryaddress

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import timber.log.Timber

/**
 * Ends the change-location flow. In the selected-location mode the chosen location becomes the
 * user's delivery location before the flow reports it; in the checkout mode it is only handed back
 * to the checkout. Either way the Mode's requestCode is echoed back.
 */
@InjectViewState
class ChangeDeliveryLocationFlowPresenter(
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val mode: ChangeDeliveryLocationFeature.Mode,
    private val coordinator: FeatureCoordinator<ChangeDeliveryLocationFeature.Action>,
) : RxMvpPresenter<ChangeDeliveryLocationView>() {

    fun selectDeliveryLocation(deliveryLocation: DeliveryLocation.Defined) {
        when (mode) {
            is ChangeDeliveryLocationFeature.Mode.ChangeSelectedDeliveryLocation -> {
                deliveryLocationsInteractor.selectDeliveryLocation(deliveryLocation)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { notifyChanged(deliveryLocation) },
                        { error -> Timber.e(error) }
                    )
                    .disposeOnDestroy()
            }
            is ChangeDeliveryLocationFeature.Mode.ChangeCheckoutDeliveryLocation -> notifyChanged(deliveryLocation)
        }
    }

    /**
     * Leaving without a choice hands back the location the flow started with, or Undefined when it
     * started without one.
     */
    fun onExitClicked() {
        coordinator.execute(
            ChangeDeliveryLocationFeature.Action.Exit(
                mode.requestCode,
                mode.initDeliveryLocation ?: DeliveryLocation.Undefined
            )
        )
    }

    private fun notifyChanged(deliveryLocation: DeliveryLocation.Defined) {
        coordinator.execute(
            ChangeDeliveryLocationFeature.Action.DeliveryLocationChanged(mode.requestCode, deliveryLocation)
        )
    }
}
