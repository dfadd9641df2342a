/*
 * Lets the pay-now feature navigate through the host's router by casting the Cicerone router to a
 * coordinator of PayNowFeature actions; the provision is unscoped, so the cast repeats on each
 * injection.
 */
package com.ixbevex.orders.ui.progress

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@dagger.Module
class OrderProgressFeatureCoordinatorModule : HostModule() {
    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
