/*
 * Supplies the child features' coordinators by taking the Cicerone<HostRouter> from the graph and
 * casting its router to FeatureCoordinator for each child's Action type. All five providers return
 * the same router object, so every child routes its actions through it. Each cast needs that
 * router to implement FeatureCoordinator, and the Action type argument is erased, so it is not
 * checked at run time.
 */
package com.ixbevex.chatshare

import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.contactlist.AllowContactFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.permissiondenied.PermissionDeniedFeature

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class ChatShareFeatureCoordinatorModule : HostModule() {

    /**
     * These providers have no scope annotation, so Dagger calls them on each request, but every
     * call reads the router of the same Cicerone.
     */
    @Provides
    fun provideChatShareListFeatureCoordinator(cicerone: Cicerone<HostRouter>) =
        cicerone.router as FeatureCoordinator<ChatShareListFeature.Action>

    @Provides
    fun provideAllowContactFeatureCoordinator(cicerone: Cicerone<HostRouter>) =
        cicerone.router as FeatureCoordinator<AllowContactFeature.Action>

    @Provides
    fun provideGuestModeFeatureCoordinator(cicerone: Cicerone<HostRouter>) =
        cicerone.router as FeatureCoordinator<GuestModeFeature.Action>

    @Provides
    fun providePermissionDeniedFeatureCoordinator(cicerone: Cicerone<HostRouter>) =
        cicerone.router as FeatureCoordinator<PermissionDeniedFeature.Action>

    @Provides
    fun provideForceUpdateFeatureCoordinator(cicerone: Cicerone<HostRouter>) =
        cicerone.router as FeatureCoordinator<ForceUpdateFeature.Action>
}
