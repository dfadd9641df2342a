/*
 * Binds the host's Cicerone router as the FeatureCoordinator for each of three child features:
 * payment methods, wallet top-up and Tabby. Their actions all reach the same router, which handles
 * them. A Cicerone<HostRouter> must be bound in the graph, and the router object must also
 * implement FeatureCoordinator for these casts to be valid.
 */
package com.ixbevex.paymentmethodstopup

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
class PaymentMethodsTopUpFeatureCoordinatorModule : HostModule() {

    @Provides
    fun providePaymentMethodsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PaymentMethodsFeature.Action> =
        cicerone.router as FeatureCoordinator<PaymentMethodsFeature.Action>

    @Provides
    fun provideWalletTopUpFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<WalletTopUpFeature.Action> =
        cicerone.router as FeatureCoordinator<WalletTopUpFeature.Action>

    @Provides
    fun provideTabbyFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<TabbyFeature.Action> =
        cicerone.router as FeatureCoordinator<TabbyFeature.Action>

}
