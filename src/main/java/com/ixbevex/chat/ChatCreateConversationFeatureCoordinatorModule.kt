/*
 * Routes the actions of the four nested creation-flow features to the router of the injected
 * Cicerone<HostRouter>: peer-to-peer, group, permission-denied and allow-contact. Each provider
 * returns that same router cast to a differently parameterised FeatureCoordinator. Because the
 * type argument is erased, only the FeatureCoordinator interface is checked at runtime. If the
 * router lacks it, the cast throws ClassCastException when Dagger first calls the provider.
 */
package com.ixbevex.chat

import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.permissiondenied.PermissionDeniedFeature

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

// The host router also acts as the coordinator of the nested features.
@dagger.Module
class ChatCreateConversationFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideChatCreatePeerToPeerConversationFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action> =
        cicerone.router as FeatureCoordinator<ChatCreatePeerToPeerConversationFeature.Action>

    @Provides
    fun provideChatCreateGroupConversationFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ChatCreateGroupConversationFeature.Action> =
        cicerone.router as FeatureCoordinator<ChatCreateGroupConversationFeature.Action>

    @Provides
    fun providePermissionDeniedFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<PermissionDeniedFeature.Action> =
        cicerone.router as FeatureCoordinator<PermissionDeniedFeature.Action>

    @Provides
    fun provideAllowContactFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<AllowContactFeature.Action> =
        cicerone.router as FeatureCoordinator<AllowContactFeature.Action>

}
