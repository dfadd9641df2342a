/*
 * Dagger module, built on HostModule, that exposes the host Cicerone router as the pay-now
 * feature's coordinator.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class DeliverToAddressCheckoutFeatureCoordinatorModule : HostModule() {

    /**
     * The cast is unchecked; it succeeds only if the router object actually implements
     * FeatureCoordinator.
     */
    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PayNowFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowFeature.Action>

}
