/*
 * Gives the three child features of the favorite-merchants flow the same Cicerone router, each
 * cast to a FeatureCoordinator for that child's Action type. It works like
 * CatalogFeatureCoordinatorModule, for a smaller set.
 */
package com.ixbevex.catalog

import com.ixbevex.catalog.ui.favoritemerchantlist.FavoriteMerchantListFeature
import com.ixbevex.catalog.ui.merchantdetails.CatalogDetailsFeature
import com.ixbevex.catalog.ui.productdetails.ProductDetailsFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class FavoriteMerchantsFeatureCoordinatorModule : HostModule() {

    /**
     * The list screen, merchant details and product details all receive this one router object, so
     * their actions all arrive at the same HostRouter.
     */
    @Provides
    fun provideFavoriteMerchantListFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<FavoriteMerchantListFeature.Action> {
        return cicerone.router as FeatureCoordinator<FavoriteMerchantListFeature.Action>
    }

    @Provides
    fun provideCatalogDetailsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<CatalogDetailsFeature.Action> {
        return cicerone.router as FeatureCoordinator<CatalogDetailsFeature.Action>
    }

    @Provides
    fun provideProductDetailsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ProductDetailsFeature.Action> {
        return cicerone.router as FeatureCoordinator<ProductDetailsFeature.Action>
    }
}
