/*
 * Supplies the pay-now coordinator by casting the router taken from the Cicerone instance. The
 * router must implement FeatureCoordinator, or the cast throws ClassCastException when the binding
 * is first requested; the generic argument is not checked at runtime.
 */
package com.ixbevex.delivery.ui.delivertofriendcheckout

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@dagger.Module
class DeliverToContactCheckoutFeatureCoordinatorModule : HostModule() {

    // The host router also acts as the coordinator for pay-now actions.
    @Provides
    fun providePayNowFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ) = cicerone.router as FeatureCoordinator<PayNowFeature.Action>
}
