/*
 * Binds a FeatureCoordinator for each nested screen of the top-up flow to one router. Each
 * provider takes the Cicerone<HostRouter> from the graph and casts its router to a
 * FeatureCoordinator of that screen's Action type. As a result, every screen's actions reach the
 * same router object, which must implement FeatureCoordinator for the cast to succeed.
 */
package com.ixbevex.wallet

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature
import com.ixbevex.paymentmethods.PaymentMethodsFeature
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature
import com.ixbevex.wallet.ui.topup.TopUpFeature
import com.ixbevex.wallet.ui.topup.checkout.TopUpCheckoutFeature
import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class WalletTopUpFeatureCoordinatorModule : HostModule() {
    /**
     * The provider has no scope annotation, so Dagger calls it on each request. Each call still
     * returns the cicerone's router.
     */
    @Provides
    fun provideTopUpFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<TopUpFeature.Action> {
        // The cast throws ClassCastException when the coordinator is provided if the router is not
        // a FeatureCoordinator. Generics are erased, so the Action type argument is not checked
        // here. A mismatch shows up only when the router receives an action of an unexpected type.
        return cicerone.router as FeatureCoordinator<TopUpFeature.Action>
    }

    @Provides
    fun provideTopUpCheckoutFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<TopUpCheckoutFeature.Action> {
        return cicerone.router as FeatureCoordinator<TopUpCheckoutFeature.Action>
    }

    @Provides
    fun provideTopUpPaymentStatusFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<TopUpPaymentStatusFeature.Action> {
        return cicerone.router as FeatureCoordinator<TopUpPaymentStatusFeature.Action>
    }

    @Provides
    fun provideCardVerificationFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<CardVerificationFeature.Action> {
        return cicerone.router as FeatureCoordinator<CardVerificationFeature.Action>
    }

    @Provides
    fun provideGuestModeFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<GuestModeFeature.Action> {
        return cicerone.router as FeatureCoordinator<GuestModeFeature.Action>
    }

    @Provides
    fun provideConfirmPaymentFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<ConfirmPaymentFeature.Action> {
        return cicerone.router as FeatureCoordinator<ConfirmPaymentFeature.Action>
    }

    @Provides
    fun providePaymentMethodsFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PaymentMethodsFeature.Action> {
        return cicerone.router as FeatureCoordinator<PaymentMethodsFeature.Action>
    }

    @Provides
    fun provideTabbyFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<TabbyFeature.Action> {
        return cicerone.router as FeatureCoordinator<TabbyFeature.Action>
    }

    @Provides
    fun provideTabbyHelpFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<TabbyHelpFeature.Action> {
        return cicerone.router as FeatureCoordinator<TabbyHelpFeature.Action>
    }
}
