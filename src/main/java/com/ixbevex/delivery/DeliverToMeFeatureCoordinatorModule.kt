/*
 * Supplies the six nested features of the deliver-to-me flow with their coordinators. Each
 * provider returns the router of the Cicerone<HostRouter> found in the graph, cast to
 * FeatureCoordinator for that feature's Action type. All nested features therefore report through
 * one router, and only the static type differs between them. The providers are unscoped, so each
 * request reads cicerone.router again.
 */
package com.ixbevex.delivery

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.faq.FaqFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.wallet.WalletSubscriptionsFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class DeliverToMeFeatureCoordinatorModule : HostModule() {

    /**
     * The router must implement FeatureCoordinator, otherwise this cast throws ClassCastException
     * when the binding is first requested. Because of erasure, the type argument is not checked at
     * runtime.
     */
    @Provides
    fun provideDeliverToAddressFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<DeliverToAddressFeature.Action> {
        return cicerone.router as FeatureCoordinator<DeliverToAddressFeature.Action>
    }

    /**
     * Satisfies deliveryAddressResolverCoordinator in DeliveryAddressResolverFeature.Dependencies
     * once DeliverToMeFeature.Component implements that interface.
     */
    @Provides
    fun provideDeliveryAddressResolverFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<DeliveryAddressResolverFeature.Action> {
        return cicerone.router as FeatureCoordinator<DeliveryAddressResolverFeature.Action>
    }

    @Provides
    fun provideChangeDeliveryLocationFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<ChangeDeliveryLocationFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChangeDeliveryLocationFeature.Action>
    }

    @Provides
    fun provideGuestModeFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<GuestModeFeature.Action> {
        return cicerone.router as FeatureCoordinator<GuestModeFeature.Action>
    }

    /**
     * There is one provider here for each Dependencies interface that DeliverToMeFeature.Component
     * implements, six in total. Adding a nested feature there needs a matching provider here.
     */
    @Provides
    fun provideWalletSubscriptionsFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<WalletSubscriptionsFeature.Action> {
        return cicerone.router as FeatureCoordinator<WalletSubscriptionsFeature.Action>
    }

    @Provides
    fun provideFaqFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<FaqFeature.Action> {
        return cicerone.router as FeatureCoordinator<FaqFeature.Action>
    }
}
