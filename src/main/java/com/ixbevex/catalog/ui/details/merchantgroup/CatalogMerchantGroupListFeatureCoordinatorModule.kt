/*
 * Maps each nested feature's FeatureCoordinator to the router of the Cicerone<HostRouter> supplied
 * to this graph. As a result, actions from the toolbar, share, alsalor widget, subscription and
 * pay-now features all reach one router. The casts are not checked against the type argument at
 * runtime because generics are erased, so a router that does not handle an action type is not
 * detected here.
 */
package com.ixbevex.catalog.ui.details.merchantgroup

import com.ixbevex.catalog.ui.merchantdetails.toolbarwidget.CatalogCollapsingToolbarWidget
import com.ixbevex.chatshare.ShareDialogFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.ixbevex.wallet.MerchantSubscriptionsDialogFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class CatalogMerchantGroupListFeatureCoordinatorModule : HostModule() {
    /**
     * These providers are unscoped, so the cast runs again on each injection, but each call
     * returns the router object held by the same cicerone.
     */
    @Provides
    fun provideCatalogCollapsingToolbarWidgetCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<CatalogCollapsingToolbarWidget.Action> {
        return cicerone.router as FeatureCoordinator<CatalogCollapsingToolbarWidget.Action>
    }

    @Provides
    fun provideShareDialogFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ShareDialogFeature.Action> {
        return cicerone.router as FeatureCoordinator<ShareDialogFeature.Action>
    }

    @Provides
    fun provideAlsalorWidgetFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<AlsalorWidgetFeature.Action> {
        return cicerone.router as FeatureCoordinator<AlsalorWidgetFeature.Action>
    }

    @Provides
    fun provideMerchantSubscriptionsDialogFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action> {
        return cicerone.router as FeatureCoordinator<MerchantSubscriptionsDialogFeature.Action>
    }

    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
