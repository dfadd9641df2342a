/*
 * Supplies the product options dialog's coordinator by casting the host Cicerone router to
 * FeatureCoordinator, so dialog actions go to that router.
 */
package com.ixbevex.catalog.ui.details.tags.products

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.productoptions.ProductOptionsDialogFeature

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@dagger.Module
class CatalogTagItemListFeatureCoordinatorModule : HostModule() {

    /**
     * Unscoped, so every injection reads cicerone.router again.
     */
    @Provides
    fun provideProductOptionsDialogFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<ProductOptionsDialogFeature.Action> =
        cicerone.router as FeatureCoordinator<ProductOptionsDialogFeature.Action>
}
