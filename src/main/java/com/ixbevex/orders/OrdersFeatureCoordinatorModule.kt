/*
 * Gives each orders sub-feature a FeatureCoordinator typed to its own Action, all backed by the
 * single router of the injected Cicerone<HostRouter>. The orders component lists this module, so
 * any request in that graph for one of these coordinator types resolves to that same router.
 */
package com.ixbevex.orders

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.orders.ui.active.ActiveOrdersFeature
import com.ixbevex.orders.ui.details.OrderDetailsFeature
import com.ixbevex.orders.ui.driver.DriverDetailsFeature
import com.ixbevex.orders.ui.history.HistoryOrderListFeature
import com.ixbevex.orders.ui.map.OrderMapFeature
import com.ixbevex.orders.ui.progress.OrderProgressFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class OrdersFeatureCoordinatorModule : HostModule() {

    /**
     * The cast is unchecked because of type erasure. It succeeds at runtime whenever the router is
     * any FeatureCoordinator, and the Action type argument is never verified. The provider's
     * return type is inferred from the cast, and that inferred type is the key Dagger binds.
     */
    @Provides
    fun provideActiveOrdersFeatureCoordinator(cicerone: Cicerone<HostRouter>) =
    cicerone.router as FeatureCoordinator<ActiveOrdersFeature.Action>

    @Provides
    fun provideGuestModeFeatureCoordinator(cicerone: Cicerone<HostRouter>) =
        cicerone.router as FeatureCoordinator<GuestModeFeature.Action>

    @Provides
    fun provideHistoryOrderListFeatureCoordinator(cicerone: Cicerone<HostRouter>) =
        cicerone.router as FeatureCoordinator<HistoryOrderListFeature.Action>

    @Provides
    fun provideOrderDetailsFeatureCoordinator(cicerone: Cicerone<HostRouter>) =
        cicerone.router as FeatureCoordinator<OrderDetailsFeature.Action>

    @Provides
    fun provideOrderMapFeatureCoordinator(cicerone: Cicerone<HostRouter>) =
        cicerone.router as FeatureCoordinator<OrderMapFeature.Action>

    @Provides
    fun provideOrderProgressFeatureCoordinator(cicerone: Cicerone<HostRouter>) =
        cicerone.router as FeatureCoordinator<OrderProgressFeature.Action>

    @Provides
    fun provideDriverDetailsFeatureCoordinator(cicerone: Cicerone<HostRouter>) =
        cicerone.router as FeatureCoordinator<DriverDetailsFeature.Action>
}
