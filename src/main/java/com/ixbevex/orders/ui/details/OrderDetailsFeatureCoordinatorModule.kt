/*
 * Dagger module for the order-details graph that builds on HostModule and exposes the host
 * Cicerone router as the coordinator for PayNowFeature actions.
 */
package com.ixbevex.orders.ui.details

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class OrderDetailsFeatureCoordinatorModule : HostModule() {

    // The host router also serves as the pay-now feature coordinator.
    @Provides
    fun providePayNowFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PayNowFeature.Action> {
        // Type arguments are erased, so at runtime this cast checks only that the router
        // implements FeatureCoordinator.
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
