/*
 * Supplies the coordinator that the pay-now feature sends its actions to, by reusing the host's
 * Cicerone router.
 */
package com.ixbevex.orders.ui.history

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@dagger.Module
internal class HistoryOrderListFeatureCoordinatorModule : HostModule() {

    @Provides
    fun providePayNowFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PayNowFeature.Action> {
        // The cast's type argument is not checked at runtime, so any router object passes at this
        // point.
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
