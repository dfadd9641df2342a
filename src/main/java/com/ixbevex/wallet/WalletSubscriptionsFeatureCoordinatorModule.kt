/*
 * Tells Dagger how each nested screen feature gets its navigator: the providers all return the
 * router of the injected Cicerone<HostRouter>, cast to FeatureCoordinator for that feature's own
 * Action type. Every child feature therefore sends its actions to the same HostRouter object,
 * which must be able to handle every Action type listed here. The Cicerone binding itself comes
 * from elsewhere in the graph. None of the providers is scoped, but each call still returns the
 * router already held by that Cicerone, not a new navigator.
 */
package com.ixbevex.wallet

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.paymentconfirm.ConfirmPaymentFeature
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.paymenttabby.ui.help.TabbyHelpFeature
import com.ixbevex.wallet.ui.cardVerification.CardVerificationFeature
import com.ixbevex.wallet.ui.subscriptions.SubscriptionMerchantsFeature
import com.ixbevex.wallet.ui.subscriptions.SubscriptionsFeature
import com.ixbevex.wallet.ui.subscriptions.checkout.SubscriptionCheckoutFeature
import com.ixbevex.wallet.ui.subscriptions.failed.SubscriptionPaymentFailedFeature
import com.ixbevex.wallet.ui.subscriptions.paymentmethods.SubscriptionPaymentMethodsFeature
import com.ixbevex.wallet.ui.subscriptions.progress.SubscriptionPaymentProgressFeature
import com.ixbevex.wallet.ui.subscriptions.success.SubscriptionSuccessFeature

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

/**
 * Extends HostModule, and the subscriptions component lists this module, so these bindings sit
 * beside the host's own navigation bindings.
 */
@dagger.Module
class WalletSubscriptionsFeatureCoordinatorModule : HostModule() {

    /**
     * The generic type argument is erased at runtime, so the cast only checks that the router is a
     * FeatureCoordinator; matching SubscriptionsFeature.Action is left to how the router handles
     * the actions it receives.
     */
    @Provides
    fun provideSubscriptionsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SubscriptionsFeature.Action> =
        cicerone.router as FeatureCoordinator<SubscriptionsFeature.Action>

    @Provides
    fun provideGuestModeFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<GuestModeFeature.Action> =
        cicerone.router as FeatureCoordinator<GuestModeFeature.Action>

    @Provides
    fun provideSubscriptionMerchantsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SubscriptionMerchantsFeature.Action> =
        cicerone.router as FeatureCoordinator<SubscriptionMerchantsFeature.Action>

    @Provides
    fun provideSubscriptionSuccessFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SubscriptionSuccessFeature.Action> =
        cicerone.router as FeatureCoordinator<SubscriptionSuccessFeature.Action>

    @Provides
    fun provideSubscriptionCheckoutFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SubscriptionCheckoutFeature.Action> =
        cicerone.router as FeatureCoordinator<SubscriptionCheckoutFeature.Action>

    @Provides
    fun provideCardVerificationFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<CardVerificationFeature.Action> =
        cicerone.router as FeatureCoordinator<CardVerificationFeature.Action>

    @Provides
    fun provideSubscriptionPaymentProgressFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SubscriptionPaymentProgressFeature.Action> =
        cicerone.router as FeatureCoordinator<SubscriptionPaymentProgressFeature.Action>

    @Provides
    fun provideSubscriptionPaymentFailedFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SubscriptionPaymentFailedFeature.Action> =
        cicerone.router as FeatureCoordinator<SubscriptionPaymentFailedFeature.Action>

    @Provides
    fun provideSubscriptionPaymentMethodsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SubscriptionPaymentMethodsFeature.Action> =
        cicerone.router as FeatureCoordinator<SubscriptionPaymentMethodsFeature.Action>

    /**
     * Same router as above, this time exposed to ConfirmPaymentFeature, a feature from another
     * package that the subscriptions graph hosts.
     */
    @Provides
    fun provideConfirmPaymentFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ConfirmPaymentFeature.Action> =
        cicerone.router as FeatureCoordinator<ConfirmPaymentFeature.Action>

    @Provides
    fun provideTabbyFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<TabbyFeature.Action> =
        cicerone.router as FeatureCoordinator<TabbyFeature.Action>

    /**
     * A new child feature routed through this host would need a provider of this same shape for
     * its own Action type.
     */
    @Provides
    fun provideTabbyHelpFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<TabbyHelpFeature.Action> =
        cicerone.router as FeatureCoordinator<TabbyHelpFeature.Action>

}
