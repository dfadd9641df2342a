/*
 * Gives ChatShareFeature its coordinator by reusing the injected Cicerone's router. Chat share
 * actions therefore go to the same router that serves the host.
 */
package com.ixbevex.share

import com.ixbevex.chatshare.ChatShareFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter

import dagger.Module
import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@Module
class ShareFeatureCoordinatorModule : HostModule() {
    @Provides
    fun provideChatShareFeatureCoordinator(
        cicerone: Cicerone<HostRouter>,
    ): FeatureCoordinator<ChatShareFeature.Action> {
        // The call throws ClassCastException if the router does not implement FeatureCoordinator;
        // the type argument is not checked at runtime.
        return cicerone.router as FeatureCoordinator<ChatShareFeature.Action>
    }
}
