/*
 * Supplies typed coordinators for the nested features of the deliver-to-contact component. Each
 * provider takes the router held by the injected Cicerone<HostRouter> and returns it cast to a
 * FeatureCoordinator for one child's Action type. All three therefore hand out the same router
 * object, so actions from any child arrive at one place.
 */
package com.ixbevex.delivery

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.delivery.ui.delivertofriendcheckout.DeliverToContactCheckoutFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@dagger.Module
class DeliverToContactFeatureCoordinatorModule: HostModule() {

    /**
     * Only the static type changes here; the object returned is the router itself.
     */
    @Provides
    fun provideDeliverToContactCheckoutFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<DeliverToContactCheckoutFeature.Action> {
        val coordinator =
            cicerone.router as FeatureCoordinator<DeliverToContactCheckoutFeature.Action>
        return coordinator
    }

    @Provides
    fun provideSelectDeliveryFriendFlowFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action> {
        val coordinator =
            cicerone.router as FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action>
        return coordinator
    }

    @Provides
    fun providePaymentMethodsTopUpFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<PaymentMethodsTopUpFeature.Action> {
        val coordinator =
            cicerone.router as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>
        return coordinator
    }
}
