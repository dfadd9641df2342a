/*
 * Dagger module, extending HostModule, that hands the host's Cicerone router to pay-now code as
 * its action coordinator.
 */
package com.ixbevex.orders.ui.active

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class ActiveOrdersFeatureCoordinatorModule : HostModule() {
    @Provides
    fun providePayNowFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PayNowFeature.Action> {
        // Generic arguments are erased, so this cast only checks that the router implements
        // FeatureCoordinator.
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
