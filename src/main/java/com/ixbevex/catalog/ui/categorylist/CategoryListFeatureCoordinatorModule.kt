/*
 * Provides the pay-now flow's coordinator by reusing the host Cicerone router, so pay-now actions
 * travel through this screen's router.
 */
package com.ixbevex.catalog.ui.categorylist

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class CategoryListFeatureCoordinatorModule : HostModule() {
    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PayNowFeature.Action> {
        // Generic arguments are erased, so at runtime this cast checks only that the router is a
        // FeatureCoordinator, not its action type.
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
