/*
 * Dagger wiring for the conversation list widget: a host implements Dependencies to supply the
 * chat interactor, display plugins, error handler and a Coordinator, then passes it to
 * Component.Factory.create. The resulting Component exposes the ConversationListPresenter and
 * injects the widget.
 */
package com.ixbevex.chat.coreui.ui.conversations

import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.coreui.presentation.conversations.ConversationListPresenter
import com.ixbevex.chat.coreui.ui.conversations.plugin.ConversationDisplayPlugin
import com.ixbevex.chat.coreui.ui.conversations.plugin.ConversationLoadingDisplayPlugin

object ConversationListWidgetFeature {

    /**
     * Implemented by the host; receives the id of the conversation to select.
     */
    interface Coordinator {
        fun selectConversation(id: String)
    }

    interface Dependencies {
        val coreChatInteractor: CoreChatInteractor
        val conversationDisplayPlugin: ConversationDisplayPlugin
        val conversationLoadingDisplayPlugin: ConversationLoadingDisplayPlugin
        val coordinator: Coordinator
        val chatErrorHandler: ChatErrorHandler
    }

    @dagger.Component(dependencies = [Dependencies::class])
    interface Component {
        val presenter: ConversationListPresenter

        fun inject(widget: ConversationListWidget)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
