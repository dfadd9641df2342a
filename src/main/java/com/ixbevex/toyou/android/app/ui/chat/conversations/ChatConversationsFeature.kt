/*
 * Wires the chat conversations list screen: it creates the fragment, defines the navigation
 * actions the screen can emit, and declares the Dagger component and module that build its
 * presenter. The component combines the host-supplied dependencies with its own module, the PayNow
 * module and a coordinator module. It also serves as the dependency source for the conversation
 * list widget and PayNow features.
 */
package com.ixbevex.toyou.android.app.ui.chat.conversations

import androidx.fragment.app.Fragment

import app.route.AppScreen
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.ui.conversations.ConversationListWidgetFeature
import com.ixbevex.chat.coreui.ui.conversations.plugin.ConversationDisplayPlugin
import com.ixbevex.chat.coreui.ui.conversations.plugin.ConversationLoadingDisplayPlugin
import com.ixbevex.chat.ui.conversations.AppConversationDisplayPlugin
import com.ixbevex.chat.ui.conversations.delegate.ConversationLoadingAdapterDelegate
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule
import com.ixbevex.toyou.android.app.presentation.chat.conversations.ChatConversationsPresenter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import dagger.BindsInstance
import dagger.Provides

object ChatConversationsFeature {

    fun createFragment(): Fragment = ChatConversationsFragment.create()

    /**
     * The class is sealed, so a coordinator handling these actions can match every case
     * exhaustively with when.
     */
    sealed class Action : FeatureAction {
        class OpenConversation(val conversationId: String) : Action()

        class OpenCreateConversation : Action()
        class OpenCart : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
    }

    interface Dependencies : ChatConversationsFeatureDependencies

    /**
     * Every binding marked FeatureRetainScope in the modules below is created once per component
     * instance and shared by its consumers.
     */
    @FeatureRetainScope
    @dagger.Component(
        dependencies = [
            Dependencies::class
        ],
        modules = [
            ChatConversationsFeature.Module::class,
            PayNowModule::class,
            ChatConversationsFeatureCoordinatorModule::class
        ]
    )
    abstract class Component : HostComponent(), ConversationListWidgetFeature.Dependencies, PayNowFeature.Dependencies {
        abstract val presenter: ChatConversationsPresenter

        abstract fun inject(fragment: ChatConversationsFragment)

        @dagger.Component.Factory
        interface Factory {
            // The list coordinator is bound as an instance, so callers must pass it in when the
            // component is created. This factory is the only entry point Dagger generates for
            // building the component.
            fun create(
                @BindsInstance conversationListCoordinator: ConversationListWidgetFeature.Coordinator,
                dependencies: ChatConversationsFeature.Dependencies
            ): Component
        }
    }

    @dagger.Module
    class Module {
        @FeatureRetainScope
        @Provides
        fun provideConversationDisplayPlugin(
            uiLocalizator: UiLocalizator,
            coreChatInteractor: CoreChatInteractor
        ): ConversationDisplayPlugin {
            return AppConversationDisplayPlugin(uiLocalizator, coreChatInteractor)
        }

        @FeatureRetainScope
        @Provides
        fun provideConversationLoadingDisplayPlugin(): ConversationLoadingDisplayPlugin {
            // An anonymous implementation that creates a new delegate on each call.
            return object: ConversationLoadingDisplayPlugin {
                override fun getConversationLoadingAdapterDelegate(): AdapterDelegate<List<Any>> = ConversationLoadingAdapterDelegate()
            }
        }

        @FeatureRetainScope
        @Provides
        fun providePayNowScreen() = AppScreen.LIST_OF_CONVERSATIONS
    }
}
