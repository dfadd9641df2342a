/*
 * Gives the deliver-to-friend component a coordinator for each nested feature: contact, friend
 * selection and guest mode. Every provider returns the router from the injected
 * Cicerone<HostRouter>, cast to a coordinator typed by that child's Action class, so all children
 * report to the same router.
 */
package com.ixbevex.delivery

import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.guestmode.GuestModeFeature
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@dagger.Module
class DeliverToFriendFeatureCoordinatorModule: HostModule() {

    /**
     * This binding satisfies the contact flow's deliverToContactFeatureCoordinator getter when
     * that flow runs inside this component.
     */
    @Provides
    fun provideDeliverToContactFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<DeliverToContactFeature.Action> {
        return cicerone.router as FeatureCoordinator<DeliverToContactFeature.Action>
    }

    @Provides
    fun provideSelectDeliveryFriendFlowFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action> {
        val coordinator =
            cicerone.router as FeatureCoordinator<SelectDeliveryFriendFlowFeature.Action>
        return coordinator
    }

    @Provides
    fun provideGuestModeFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<GuestModeFeature.Action> {
        val coordinator =
            cicerone.router as FeatureCoordinator<GuestModeFeature.Action>
        return coordinator
    }
}
