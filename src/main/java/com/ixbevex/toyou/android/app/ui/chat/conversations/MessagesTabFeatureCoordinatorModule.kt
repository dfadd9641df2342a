/*
 * Supplies coordinators for the chat conversations, guest mode and force update child features by
 * casting the router of the injected Cicerone. All three child features therefore send their
 * actions to the same host router.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations

import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.guestmode.GuestModeFeature
import dagger.Module
import dagger.Provides
import ru.terrakok.cicerone.Cicerone

@Module
class MessagesTabFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideChatConversationsFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ChatConversationsFeature.Action> {
        // Generic arguments are erased, so this cast checks only that the router is a
        // FeatureCoordinator; the same router object backs all three providers.
        return cicerone.router as FeatureCoordinator<ChatConversationsFeature.Action>
    }

    @Provides
    fun provideGuestModeFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<GuestModeFeature.Action> =
        cicerone.router as FeatureCoordinator<GuestModeFeature.Action>

    @Provides
    fun provideForceUpdateFeatureCoordinator(cicerone: Cicerone<HostRouter>): FeatureCoordinator<ForceUpdateFeature.Action> =
        cicerone.router as FeatureCoordinator<ForceUpdateFeature.Action>
}
