/*
 * Dagger module that hands the one router held by the injected Cicerone<HostRouter> to each
 * catalog child feature as a FeatureCoordinator for that feature's Action type. All seven
 * providers cast the same cicerone.router, so whichever child emits an action, it reaches a single
 * HostRouter instance. Type arguments are erased at run time, so each cast checks only that the
 * router is a FeatureCoordinator. Whether it handles a given Action type is left to the router
 * itself.
 */
package com.ixbevex.catalog

import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.catalog.ui.catalogsearch.SearchFeature
import com.ixbevex.catalog.ui.categorylist.CategoryListFeature
import com.ixbevex.catalog.ui.categorymerchantlist.MerchantListFeature
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature
import com.ixbevex.chatshare.ChatShareFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

/**
 * The providers carry no scope annotation, so Dagger may call them on each request, but every call
 * returns the same router object.
 */
@Module
class CatalogFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideCategoryListFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<CategoryListFeature.Action> {
        return cicerone.router as FeatureCoordinator<CategoryListFeature.Action>
    }

    @Provides
    fun provideMerchantListFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<MerchantListFeature.Action> {
        return cicerone.router as FeatureCoordinator<MerchantListFeature.Action>
    }

    @Provides
    fun provideCatalogDetailsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<CatalogDetailsFeature.Action> {
        return cicerone.router as FeatureCoordinator<CatalogDetailsFeature.Action>
    }

    @Provides
    fun provideSearchFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SearchFeature.Action> {
        return cicerone.router as FeatureCoordinator<SearchFeature.Action>
    }

    /**
     * Features from other packages, the address picker and chat share, go through the same router
     * as the catalog's own screens.
     */
    @Provides
    fun provideChangeDeliveryLocationFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ChangeDeliveryLocationFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChangeDeliveryLocationFeature.Action>
    }

    @Provides
    fun provideChatShareFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ChatShareFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChatShareFeature.Action>
    }

    @Provides
    fun provideProductDetailsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ProductDetailsFeature.Action> {
        return cicerone.router as FeatureCoordinator<ProductDetailsFeature.Action>
    }
}
