/*
 * Supplies this feature's component with coordinators for ConfirmPickUp and MerchantList. Each one
 * is the single Cicerone router, cast to a FeatureCoordinator for that child's Action type, so
 * both children route through the same HostRouter.
 */
package com.ixbevex.courier.ui.selectpickup.delivery

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.courier.ui.confirmpickup.ConfirmPickUpFeature
import com.ixbevex.courier.ui.merchantlist.MerchantListFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
internal class SelectDeliveryPickUpFeatureCoordinatorModule : HostModule() {

    /**
     * Type erasure means this cast checks only the FeatureCoordinator interface at runtime, never
     * the ConfirmPickUpFeature.Action argument.
     */
    @Provides
    fun provideConfirmPickUpFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ConfirmPickUpFeature.Action> =
        cicerone.router as FeatureCoordinator<ConfirmPickUpFeature.Action>

    @Provides
    fun provideMerchantListFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<MerchantListFeature.Action> =
        cicerone.router as FeatureCoordinator<MerchantListFeature.Action>
}
