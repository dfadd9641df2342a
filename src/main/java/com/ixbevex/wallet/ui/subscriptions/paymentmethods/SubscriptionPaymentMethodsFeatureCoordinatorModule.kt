/*
 * Lets the nested payment methods, wallet top-up and Tabby features report actions to the host:
 * each provider hands out the same router from the injected Cicerone, cast to a coordinator of
 * that feature's action type. The type argument is erased at runtime, so only the
 * FeatureCoordinator part of each cast is checked.
 */
package com.ixbevex.wallet.ui.subscriptions.paymentmethods

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.wallet.WalletTopUpFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class SubscriptionPaymentMethodsFeatureCoordinatorModule : HostModule() {
    @Provides
    fun providePaymentMethodsFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PaymentMethodsFeature.Action> =
        cicerone.router as FeatureCoordinator<PaymentMethodsFeature.Action>

    @Provides
    fun provideWalletTopUpFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<WalletTopUpFeature.Action> =
        cicerone.router as FeatureCoordinator<WalletTopUpFeature.Action>

    @Provides
    fun provideTabbyFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<TabbyFeature.Action> =
        cicerone.router as FeatureCoordinator<TabbyFeature.Action>
}
