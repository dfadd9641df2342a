/*
 * Supplies the coordinators for the nested merchant-group list and tags features by casting the
 * Cicerone router to each feature's coordinator type.
 */
package com.ixbevex.catalog.ui.merchantdetails

import com.ixbevex.catalog.ui.details.merchantgroup.CatalogMerchantGroupListFeature
import com.ixbevex.catalog.ui.details.tags.CatalogTagsFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

// The host router also serves as the coordinator for the nested features.
@dagger.Module
class CatalogDetailsFeatureCoordinatorModule : HostModule() {

    /**
     * Both providers return the same router from the one Cicerone, so actions from either nested
     * feature reach one host router. Because of generic erasure, the cast checks only the
     * FeatureCoordinator type and not the action type.
     */
    @Provides
    fun provideCatalogMerchantGroupListFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<CatalogMerchantGroupListFeature.Action> {
        return cicerone.router as FeatureCoordinator<CatalogMerchantGroupListFeature.Action>
    }

    @Provides
    fun provideCatalogTagsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<CatalogTagsFeature.Action> {
        return cicerone.router as FeatureCoordinator<CatalogTagsFeature.Action>
    }

}
