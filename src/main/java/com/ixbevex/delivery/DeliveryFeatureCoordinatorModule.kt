/*
 * Binds the host's Cicerone router as the coordinator for each of the five nested features, with
 * one @Provides method per feature Action type. The Cicerone<HostRouter> parameter must be bound
 * elsewhere in the graph, because no method here declares it.
 */
package com.ixbevex.delivery

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paymenttabby.TabbyFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

// The host router acts as the coordinator for every nested feature.
@Module
class DeliveryFeatureCoordinatorModule : HostModule() {

    /**
     * Generics are erased, so the cast only checks that the router is a FeatureCoordinator and
     * throws ClassCastException at provision time if it is not; the Action type argument is never
     * checked at runtime. The same holds for the four methods below.
     */
    @Provides
    fun provideShoppingCartFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ShoppingCartFeature.Action> {
        return cicerone.router as FeatureCoordinator<ShoppingCartFeature.Action>
    }

    @Provides
    fun provideDeliverToMeFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<DeliverToMeFeature.Action> {
        return cicerone.router as FeatureCoordinator<DeliverToMeFeature.Action>
    }

    @Provides
    fun provideDeliverToFriendFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<DeliverToFriendFeature.Action> {
        return cicerone.router as FeatureCoordinator<DeliverToFriendFeature.Action>
    }

    @Provides
    fun provideChangeDeliveryLocationFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ChangeDeliveryLocationFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChangeDeliveryLocationFeature.Action>
    }

    @Provides
    fun provideTabbyFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<TabbyFeature.Action> {
        return cicerone.router as FeatureCoordinator<TabbyFeature.Action>
    }
}
