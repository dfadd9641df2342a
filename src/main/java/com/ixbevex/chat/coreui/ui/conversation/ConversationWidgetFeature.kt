/*
 * Dagger wiring for the conversation widget. Callers pass a Dependencies implementation to the
 * Component factory, and the component injects a ConversationWidget and exposes its presenter.
 * Coordinator and StringsProvider are host callbacks supplied through Dependencies.
 */
package com.ixbevex.chat.coreui.ui.conversation

import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.presentation.ChatConnectionErrorHandler
import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter

object ConversationWidgetFeature {

    interface Coordinator {

        fun onCustomViewCommand(command: Any)

    }

    interface StringsProvider {

        fun getDelimiterString(chatMessage: ChatMessage): String

    }

    interface Dependencies {

        val conversationWidgetCoordinator: Coordinator

        val chatConnectionErrorHandler: ChatConnectionErrorHandler

        val unknownMessageTypeDisplayPlugin: MessageDisplayPlugin

        val messageDisplayPlugins: List<MessageDisplayPlugin>

        val coreChatInteractor: CoreChatInteractor

        /**
         * This is nullable, so the component can be built without a conversation identifier.
         */
        val conversationId: String?

        val stringsProvider: StringsProvider

    }

    /**
     * Each Dependencies property becomes a binding that injected classes can use.
     */
    @dagger.Component(dependencies = [Dependencies::class])
    interface Component {

        @dagger.Component.Factory
        interface Factory {

            fun create(dependencies: Dependencies): Component

        }

        fun inject(widget: ConversationWidget)

        val presenter: ConversationWidgetPresenter

    }

}
