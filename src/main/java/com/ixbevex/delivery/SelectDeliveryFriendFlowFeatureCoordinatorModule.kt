/*
 * Serves the flow's Cicerone router as the coordinator for the three nested features, in the same
 * way as the delivery flow's module.
 */
package com.ixbevex.delivery

import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.permissiondenied.PermissionDeniedFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

// The host router acts as the coordinator for every nested feature.
@Module
class SelectDeliveryFriendFlowFeatureCoordinatorModule : HostModule() {

    /**
     * The cast only checks that the router is a FeatureCoordinator, because the Action type
     * argument is erased. The same holds for the two methods below, so the actions of all three
     * features reach the one router.
     */
    @Provides
    fun provideSelectDeliveryFriendFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<SelectDeliveryFriendFeature.Action> {
        return cicerone.router as FeatureCoordinator<SelectDeliveryFriendFeature.Action>
    }

    @Provides
    fun provideAllowContactFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<AllowContactFeature.Action> {
        return cicerone.router as FeatureCoordinator<AllowContactFeature.Action>
    }

    @Provides
    fun providePermissionDeniedFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PermissionDeniedFeature.Action> {
        return cicerone.router as FeatureCoordinator<PermissionDeniedFeature.Action>
    }
}
