package com.ixbevex.toyou.android.app.ui.chat.conversations

import app.core.viewmodel.BaseFeatureCoordinator
import com.ixbevex.chat.ChatCreateConversationFeature
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator

/**
 * Each provider casts the same cicerone's c() to a different action type; the casts are unchecked,
 * so a wrong action type only fails later when an action is received.
 */
class CoordinatorFactory: BaseFeatureCoordinator() {

    /**
     * Provides the [FeatureCoordinator] of [ChatConversationsFeature].
     *
     * @param cicerone The cicerone of chat conversations.
     */
    fun provideChatConversationsCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ChatConversationsFeature.Action> =
        cicerone.c() as FeatureCoordinator<ChatConversationsFeature.Action>

    /**
     * Provides the [FeatureCoordinator] of [ForceUpdateFeature].
     *
     * @param cicerone The cicerone of chat conversations.
     */
    fun provideForceUpdateCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ForceUpdateFeature.Action> =
        cicerone.c() as FeatureCoordinator<ForceUpdateFeature.Action>

    /**
     * Provides the [FeatureCoordinator] of [GuestModeFeature].
     *
     * @param cicerone The cicerone of chat conversations.
     */
    fun provideGuestModeCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<GuestModeFeature.Action> =
        cicerone.c() as FeatureCoordinator<GuestModeFeature.Action>

    /**
     * Provides the [FeatureCoordinator] of [ChatCreateConversationFeature].
     *
     * @param cicerone The cicerone of chat conversations.
     */
    fun provideChatCreateConversationCoordinator(cicerone: hE.b_2<*>): FeatureCoordinator<ChatCreateConversationFeature.Action> =
        cicerone.c() as FeatureCoordinator<ChatCreateConversationFeature.Action>
}
