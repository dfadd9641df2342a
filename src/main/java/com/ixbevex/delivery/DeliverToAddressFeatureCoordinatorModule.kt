/*
 * Supplies the coordinators for the three child features that the deliver-to-address flow hosts.
 * Each provider takes the Cicerone<HostRouter> from the graph and returns its router cast to that
 * feature's coordinator type. As a result, every child feature's actions reach the same router.
 */
package com.ixbevex.delivery

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.delivery.ui.delivertoaddresscheckout.DeliverToAddressCheckoutFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class DeliverToAddressFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideDeliverToAddressCheckoutFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<DeliverToAddressCheckoutFeature.Action> {
        // Generic arguments are erased at runtime, so this cast checks only that the router is a
        // FeatureCoordinator, not that it handles this Action type.
        return cicerone.router as FeatureCoordinator<DeliverToAddressCheckoutFeature.Action>
    }

    @Provides
    fun provideChangeDeliveryLocationFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<ChangeDeliveryLocationFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChangeDeliveryLocationFeature.Action>
    }

    @Provides
    fun providePaymentMethodsTopUpFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<PaymentMethodsTopUpFeature.Action> {
        return cicerone.router as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>
    }
}
