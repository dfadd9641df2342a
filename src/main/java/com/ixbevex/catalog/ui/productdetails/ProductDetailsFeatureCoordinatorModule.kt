/*
 * Binds the host's Cicerone router as the coordinator for the share dialog, alsalor widget and
 * pay-now features, so actions those nested features emit go to the host's router.
 */
package com.ixbevex.catalog.ui.productdetails

import com.ixbevex.chatshare.ShareDialogFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.alsalor.AlsalorWidgetFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class ProductDetailsFeatureCoordinatorModule : HostModule() {
    /**
     * None of these providers is scoped, but each one returns the same router object held by the
     * Cicerone instance.
     */
    @Provides
    fun provideShareDialogFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ShareDialogFeature.Action> =
        cicerone.router as FeatureCoordinator<ShareDialogFeature.Action>

    @Provides
    fun provideAlsalorWidgetFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<AlsalorWidgetFeature.Action> =
        cicerone.router as FeatureCoordinator<AlsalorWidgetFeature.Action>

    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PayNowFeature.Action> =
        cicerone.router as FeatureCoordinator<PayNowFeature.Action>
}
