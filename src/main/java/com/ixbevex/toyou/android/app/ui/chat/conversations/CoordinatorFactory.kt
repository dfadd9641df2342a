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
    fun provideChatConversationsCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<ChatConversationsFeature.Action> =
        cicerone.router as FeatureCoordinator<ChatConversationsFeature.Action>

    /**
     * Provides the [FeatureCoordinator] of [ForceUpdateFeature].
     *
     * @param cicerone The cicerone of chat conversations.
     */
    fun provideForceUpdateCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<ForceUpdateFeature.Action> =
        cicerone.router as FeatureCoordinator<ForceUpdateFeature.Action>

    /**
     * Provides the [FeatureCoordinator] of [GuestModeFeature].
     *
     * @param cicerone The cicerone of chat conversations.
     */
    fun provideGuestModeCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<GuestModeFeature.Action> =
        cicerone.router as FeatureCoordinator<GuestModeFeature.Action>

    /**
     * Provides the [FeatureCoordinator] of [ChatCreateConversationFeature].
     *
     * @param cicerone The cicerone of chat conversations.
     */
    fun provideChatCreateConversationCoordinator(cicerone: ru.terrakok.cicerone.Cicerone<*>): FeatureCoordinator<ChatCreateConversationFeature.Action> =
        cicerone.router as FeatureCoordinator<ChatCreateConversationFeature.Action>
}
