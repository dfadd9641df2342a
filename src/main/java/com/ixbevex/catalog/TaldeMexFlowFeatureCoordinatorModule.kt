/*
 * Binds the typed coordinators of the four nested catalog features through one host router. Each
 * provider takes the Cicerone of HostRouter and casts its router to a FeatureCoordinator for that
 * feature's Action.
 */
package com.ixbevex.catalog

import com.ixbevex.catalog.ui.categorylist.CategoryListFeature
import com.ixbevex.catalog.ui.categorymerchantlist.MerchantListFeature
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

// The host router also serves as the coordinator of each nested feature.
@Module
class TaldeMexFlowFeatureCoordinatorModule : HostModule() {
    /**
     * Only the raw FeatureCoordinator type is checked at runtime, because the generic argument is
     * erased. A router that is not a FeatureCoordinator fails here with ClassCastException.
     */
    @Provides
    fun provideCategoryListFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<CategoryListFeature.Action> {
        return cicerone.router as FeatureCoordinator<CategoryListFeature.Action>
    }

    @Provides
    fun provideMerchantListFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<MerchantListFeature.Action> {
        return cicerone.router as FeatureCoordinator<MerchantListFeature.Action>
    }

    @Provides
    fun provideCatalogDetailsFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<CatalogDetailsFeature.Action> {
        return cicerone.router as FeatureCoordinator<CatalogDetailsFeature.Action>
    }

    /**
     * None of these providers is scoped, so Dagger calls each one every time its type is
     * requested.
     */
    @Provides
    fun provideProductDetailsFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<ProductDetailsFeature.Action> {
        return cicerone.router as FeatureCoordinator<ProductDetailsFeature.Action>
    }
}
