/*
 * Hands the host's one navigation router to each of eight main-screen features, typed as the
 * FeatureCoordinator for that feature's Action. Every provider takes the Cicerone<HostRouter> from
 * the graph, reads its router and casts it, so all these features send their actions to the same
 * router object. The module extends HostModule, whose bindings come with it. A
 * Cicerone<HostRouter> binding must exist in any component that uses this module, or Dagger fails
 * when it generates that component.
 */
package com.ixbevex.toyou.android.ui.screens.main

import com.ixbevex.catalog.TaldeMexFlowFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.more.ChooseCityFeature
import com.ixbevex.more.MoreFeature
import com.ixbevex.orders.OrdersFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.toyou.android.app.ui.catalog.main.TaldeMexFeature
import com.ixbevex.toyou.android.app.ui.chat.conversations.MessagesTabFeature
import com.ixbevex.wallet.WalletFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class MainScreenFeatureCoordinatorModule : HostModule() {

    /**
     * Type arguments are erased, so the cast is checked at run time only against
     * FeatureCoordinator itself. If the router does not implement FeatureCoordinator, the first
     * injection of this coordinator throws ClassCastException.
     */
    @Provides
    fun provideTaldeMexFlowFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<TaldeMexFlowFeature.Action> =
        cicerone.router as FeatureCoordinator<TaldeMexFlowFeature.Action>

    @Provides
    fun provideMessagesTabFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<MessagesTabFeature.Action> =
        cicerone.router as FeatureCoordinator<MessagesTabFeature.Action>

    @Provides
    fun provideMoreFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<MoreFeature.Action> =
        cicerone.router as FeatureCoordinator<MoreFeature.Action>

    @Provides
    fun provideOrdersFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<OrdersFeature.Action> =
        cicerone.router as FeatureCoordinator<OrdersFeature.Action>

    /**
     * Each provider has the same shape and differs only in the Action type, which is part of the
     * binding key. A feature whose coordinator type has no provider here gets a missing-binding
     * error from Dagger, not a runtime failure.
     */
    @Provides
    fun provideChooseCityFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<ChooseCityFeature.Action> =
        cicerone.router as FeatureCoordinator<ChooseCityFeature.Action>

    @Provides
    fun provideTaldeMexFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<TaldeMexFeature.Action> =
        cicerone.router as FeatureCoordinator<TaldeMexFeature.Action>

    @Provides
    fun provideWalletFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<WalletFeature.Action> =
        cicerone.router as FeatureCoordinator<WalletFeature.Action>

    @Provides
    fun providePaymentMethodsTopUpFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PaymentMethodsTopUpFeature.Action> =
        cicerone.router as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>
}
