/*
 * Gives each nested feature a coordinator by casting the router of the graph's
 * Cicerone<HostRouter> to FeatureCoordinator for that feature's Action type. Each of the three
 * providers calls getRouter on the same Cicerone, so actions from the internal screen, wallet
 * top-up and Tabby help all reach that router.
 */
package com.ixbevex.paymentfailed

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paymentfailed.ui.paymentfailed.PaymentFailedInternalFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class PaymentFailedFeatureCoordinatorModule : HostModule() {

    @Provides
    fun providePaymentFailedInternalFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PaymentFailedInternalFeature.Action> {
        // Type arguments are erased at runtime, so the cast checks only that the router implements
        // FeatureCoordinator. Handling of this Action type depends on how the router handles it.
        return cicerone.getRouter() as FeatureCoordinator<PaymentFailedInternalFeature.Action>
    }

    @Provides
    fun providePaymentMethodsTopUpFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PaymentMethodsTopUpFeature.Action> {
        return cicerone.getRouter() as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>
    }

    @Provides
    fun provideTabbyHelpFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<TabbyHelpFeature.Action> {
        return cicerone.getRouter() as FeatureCoordinator<TabbyHelpFeature.Action>
    }
}
