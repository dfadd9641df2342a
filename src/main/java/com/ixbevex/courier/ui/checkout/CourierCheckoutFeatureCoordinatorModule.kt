/*
 * Supplies pay-now's coordinator by casting the host Cicerone router, so pay-now actions reach the
 * same router. The generic argument isn't checked at run time, so the router must actually handle
 * PayNowFeature.Action.
 */
package com.ixbevex.courier.ui.checkout

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class CourierCheckoutFeatureCoordinatorModule : HostModule() {

    @Provides
    fun providePayNowFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
