/*
 * Supplies each feature shown inside the chat flow with a FeatureCoordinator for its own Action
 * type. Every provider takes the Cicerone<HostRouter> from the graph and casts its router to that
 * feature's coordinator type, so all nine features send their actions to the same router object.
 * The module extends HostModule, which adds that base module's bindings as well.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversation

import com.ixbevex.acceptorder.AcceptOrderFeature
import com.ixbevex.addresspicker.LocationMapPickerFeature
import com.ixbevex.chat.ChatConversationFeature
import com.ixbevex.chat.ChatGroupConversationInfoFeature
import com.ixbevex.chat.DamagedItemsFeature
import com.ixbevex.chat.MeltaDexFeature
import com.ixbevex.chatupdate.ForceUpdateFeature
import com.ixbevex.coreui.di.HostModule
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.mediacapture.MediaCaptureFeature
import com.ixbevex.productoptions.ProductOptionsDialogFeature

import dagger.Provides

import ru.terrakok.cicerone.Cicerone

@dagger.Module
class ChatConversationFlowFeatureCoordinatorModule : HostModule() {

    @Provides
    fun provideChatConversationFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<ChatConversationFeature.Action> {
        // Generic types are erased, so this cast checks only that the router is a
        // FeatureCoordinator at all. Whether it really handles ChatConversationFeature.Action is
        // not checked here and only shows once execute runs.
        return cicerone.router as FeatureCoordinator<ChatConversationFeature.Action>
    }

    @Provides
    fun provideChatGroupConversationInfoFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<ChatGroupConversationInfoFeature.Action> {
        return cicerone.router as FeatureCoordinator<ChatGroupConversationInfoFeature.Action>
    }

    @Provides
    fun provideLocationMapPickerFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<LocationMapPickerFeature.Action> {
        return cicerone.router as FeatureCoordinator<LocationMapPickerFeature.Action>
    }

    @Provides
    fun provideProductOptionsDialogFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<ProductOptionsDialogFeature.Action> {
        return cicerone.router as FeatureCoordinator<ProductOptionsDialogFeature.Action>
    }

    @Provides
    fun provideForceUpdateFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<ForceUpdateFeature.Action> {
        // The update feature's actions go to the same host router as the chat screens, not to a
        // separate router.
        return cicerone.router as FeatureCoordinator<ForceUpdateFeature.Action>
    }

    @Provides
    fun provideMeltaDexFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<MeltaDexFeature.Action> {
        return cicerone.router as FeatureCoordinator<MeltaDexFeature.Action>
    }

    @Provides
    fun provideMediaCaptureFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<MediaCaptureFeature.Action> {
        return cicerone.router as FeatureCoordinator<MediaCaptureFeature.Action>
    }

    @Provides
    fun provideDamagedItemsFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<DamagedItemsFeature.Action> {
        return cicerone.router as FeatureCoordinator<DamagedItemsFeature.Action>
    }

    @Provides
    fun provideAcceptOrderFeatureCoordinator(
        cicerone: Cicerone<HostRouter>
    ): FeatureCoordinator<AcceptOrderFeature.Action> {
        // To give a new feature a coordinator, add a provider of the same form, with its own
        // Action type, that returns this same router.
        return cicerone.router as FeatureCoordinator<AcceptOrderFeature.Action>
    }
}
