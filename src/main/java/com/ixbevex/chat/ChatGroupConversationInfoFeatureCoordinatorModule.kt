/*
 * Provides the action coordinators for the four features the info component can act as dependency
 * source for. Each one is the router from the injected Cicerone, cast to the matching coordinator
 * type. Because every provider returns that same router, actions of all four features end up on
 * one navigation object.
 */
package com.ixbevex.chat

import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.permissiondenied.PermissionDeniedFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class ChatGroupConversationInfoFeatureCoordinatorModule : HostModule() {

    /**
     * Unscoped, so Dagger calls this on every request, but Cicerone returns the same router each
     * time.
     */
    @Provides
    fun provideChatGroupConversationAddMemberFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<ChatGroupConversationAddMemberFeature.Action> {
        val router = cicerone.router
        return router as FeatureCoordinator<ChatGroupConversationAddMemberFeature.Action>
    }

    @Provides
    fun provideChatGroupConversationDetailsFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<ChatGroupConversationDetailsFeature.Action> {
        val router = cicerone.router
        // Generic type arguments are erased, so this cast checks only that the router implements
        // FeatureCoordinator.
        return router as FeatureCoordinator<ChatGroupConversationDetailsFeature.Action>
    }

    @Provides
    fun providePermissionDeniedFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<PermissionDeniedFeature.Action> {
        val router = cicerone.router
        return router as FeatureCoordinator<PermissionDeniedFeature.Action>
    }

    @Provides
    fun provideAllowContactFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<AllowContactFeature.Action> {
        val router = cicerone.router
        return router as FeatureCoordinator<AllowContactFeature.Action>
    }

}
