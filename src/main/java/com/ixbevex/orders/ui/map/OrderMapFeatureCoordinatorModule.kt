/*
 * Lets the order map component supply a pay-now feature coordinator by reusing the host router
 * taken from Cicerone.
 */
package com.ixbevex.orders.ui.map

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class OrderMapFeatureCoordinatorModule : HostModule() {

    /**
     * At runtime the cast checks only the raw FeatureCoordinator interface, and the
     * PayNowFeature.Action type argument is not verified.
     */
    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<@JvmSuppressWildcards HostRouter>): FeatureCoordinator<PayNowFeature.Action> {
        // The host router also serves as the pay-now feature coordinator
        @Suppress("UNCHECKED_CAST")
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
