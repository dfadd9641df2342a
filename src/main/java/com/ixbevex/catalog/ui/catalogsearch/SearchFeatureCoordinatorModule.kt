/*
 * Supplies the typed coordinators that the nested search features ask for, each made by casting
 * the router of the graph's Cicerone<HostRouter> to FeatureCoordinator of that feature's Action.
 */
package com.ixbevex.catalog.ui.catalogsearch

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.productoptions.ProductOptionsDialogFeature

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

// The host router doubles as the coordinator for every nested feature.
@dagger.Module
class SearchFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideSearchAllFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SearchAllFeature.Action> {
        // Type arguments are erased, so at run time this cast checks only that the router is a
        // FeatureCoordinator, not which actions it accepts.
        return cicerone.router as FeatureCoordinator<SearchAllFeature.Action>
    }

    /**
     * Satisfies searchMerchantsCoordinator in SearchMerchantsFeature.Dependencies, which
     * SearchFeature.Component implements.
     */
    @Provides
    fun provideSearchMerchantsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SearchMerchantsFeature.Action> {
        return cicerone.router as FeatureCoordinator<SearchMerchantsFeature.Action>
    }

    @Provides
    fun provideSearchProductsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SearchProductsFeature.Action> {
        return cicerone.router as FeatureCoordinator<SearchProductsFeature.Action>
    }

    @Provides
    fun provideProductOptionsDialogFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ProductOptionsDialogFeature.Action> {
        return cicerone.router as FeatureCoordinator<ProductOptionsDialogFeature.Action>
    }

    @Provides
    fun providePayNowFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PayNowFeature.Action> {
        return cicerone.router as FeatureCoordinator<PayNowFeature.Action>
    }
}
