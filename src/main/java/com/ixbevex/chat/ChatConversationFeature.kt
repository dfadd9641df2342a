/*
 * Describes the conversation screen as a self-contained feature. It has the sealed Action set it
 * reports outward, a fragment factory, and a Dagger component built from a Dependencies object
 * that the host supplies. The component also implements the dependency interfaces of the order
 * widget, message editor, conversation widget and PayNow features, so those nested features are
 * served from this graph. Module adapts two nested callbacks: editor submissions go to the
 * presenter, and widget view commands are wrapped as CustomConversationViewCommand and handed to
 * the host coordinator.
 */
package com.ixbevex.chat

import androidx.fragment.app.Fragment

import app.route.AppScreen
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFeature
import com.ixbevex.chat.coreui.ui.editor.MessageEditorFeature
import com.ixbevex.chat.presentation.conversation.ConversationPresenter
import com.ixbevex.chat.ui.conversation.ConversationFragment
import com.ixbevex.chat.ui.order.OrderWidgetFeature
import com.ixbevex.core.model.interactor.chatbot.ChatBotInteractor
import com.ixbevex.coredi.scope.FeatureRetainScope
import com.ixbevex.coreentity.entity.chat.SupportConversationTrigger
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.di.PayNowModule

import dagger.Provides

object ChatConversationFeature {

    /**
     * Sealed, so a when over these actions can be exhaustive. The members are plain classes, so
     * two instances compare by identity even when they carry equal values.
     */
    sealed class Action : FeatureAction {
        class OpenCart : Action()
        class OpenGroupConversationInfo(val conversationId: String) : Action()
        class CustomConversationViewCommand(val command: Any) : Action()
        class OpenAcceptOrder(
            val order: Order,
            val currentUserId: String,
            val deliveryLocation: DeliveryLocation.Defined?
        ) : Action()
        class OpenOrder(val order: Order) : Action()
        class OpenCallSupport(val phoneNumber: String) : Action()
        class OpenSupportConversation(val trigger: SupportConversationTrigger?) : Action()
        class Exit : Action()
    }

    fun createFragment(): Fragment =
        ConversationFragment.create()

    interface Dependencies : ChatConversationFeatureDependencies {
        val chatBotInteractor: ChatBotInteractor

        // Non-null here, unlike the nullable trigger carried by OpenSupportConversation.
        val supportConversationTrigger: SupportConversationTrigger
    }

    @FeatureRetainScope
    @dagger.Component(
        dependencies = [Dependencies::class],
        modules = [Module::class, PayNowModule::class, ChatConversationFeatureCoordinatorModule::class]
    )
    /**
     * Dagger turns each abstract member of the inherited Dependencies interfaces into a provision
     * method filled from this graph, which lets this component stand in as their dependencies.
     */
    abstract class Component : HostComponent(),
        OrderWidgetFeature.Dependencies,
        MessageEditorFeature.Dependencies,
        ConversationWidgetFeature.Dependencies,
        PayNowFeature.Dependencies {

        abstract fun inject(fragment: ConversationFragment)

        /**
         * Exposes the presenter from the graph, and provideMessageEditorFeatureCoordinator
         * receives the same binding.
         */
        abstract val presenter: ConversationPresenter

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }

    @dagger.Module
    class Module {

        @FeatureRetainScope
        @Provides
        fun providePayNowScreen(): AppScreen =
            AppScreen.CONVERSATION

        @FeatureRetainScope
        @Provides
        fun provideMessageEditorFeatureCoordinator(presenter: ConversationPresenter): MessageEditorFeature.Coordinator =
            object : MessageEditorFeature.Coordinator {
                override fun messageSubmitted() {
                    presenter.onMessageSubmitted()
                }
            }

        /**
         * The FeatureCoordinator<Action> injected here is the chatConversationFeatureCoordinator
         * property of the host-supplied dependencies.
         */
        @FeatureRetainScope
        @Provides
        fun provideConversationWidgetFeatureCoordinator(coordinator: FeatureCoordinator<Action>): ConversationWidgetFeature.Coordinator =
            object : ConversationWidgetFeature.Coordinator {
                override fun onCustomViewCommand(command: Any) {
                    coordinator.execute(Action.CustomConversationViewCommand(command))
                }
            }
    }
}
