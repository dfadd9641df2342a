package com.ixbevex.delivery.presentation.deliveryaddressresolver

import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.delivery.DeliveryAddressResolverFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState

/**
 * Decides where the deliver-to-me flow goes: a selected (defined) delivery location is used
 * automatically, anything else (undefined, to be defined by the user, or a failed lookup) sends the
 * user to choose an address by hand.
 */
@InjectViewState
class DeliveryAddressResolverPresenter(
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val coordinator: FeatureCoordinator<DeliveryAddressResolverFeature.Action>,
) : RxMvpPresenter<DeliveryAddressResolverView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        deliveryLocationsInteractor.selectedDeliveryLocation
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { location ->
                    if (location is DeliveryLocation.Defined) {
                        coordinator.execute(DeliveryAddressResolverFeature.Action.ResolveAutomatically(location))
                    } else {
                        coordinator.execute(DeliveryAddressResolverFeature.Action.ResolveManually())
                    }
                },
                { coordinator.execute(DeliveryAddressResolverFeature.Action.ResolveManually()) }
            )
            .disposeOnDestroy()
    }

    fun onBackClicked() {
        coordinator.execute(DeliveryAddressResolverFeature.Action.Exit())
    }
}
