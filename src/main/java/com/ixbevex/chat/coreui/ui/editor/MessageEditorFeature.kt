/*
 * Dagger wiring for the message editor widget: a host implements Dependencies, including a
 * Coordinator notified through messageSubmitted, and passes it to Component.Factory.create. The
 * resulting Component exposes MessageEditorPresenter and injects the widget.
 */
package com.ixbevex.chat.coreui.ui.editor

import com.ixbevex.chat.coreui.model.TextMessageSender
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.coreui.presentation.editor.MessageEditorPresenter

object MessageEditorFeature {

    interface Coordinator {
        fun messageSubmitted()
    }

    interface Dependencies {
        val textMessageSender: TextMessageSender
        val messageEditorWidgetCoordinator: Coordinator
        val chatErrorHandler: ChatErrorHandler
        val isSupportConversation: Boolean
        /**
         * Nullable, so the component can be built without a conversation id.
         */
        val conversationId: String?
        val actionElements: List<MessageEditorWidget.ActionElement>
    }

    @dagger.Component(dependencies = [Dependencies::class])
    interface Component {
        val presenter: MessageEditorPresenter

        fun inject(widget: MessageEditorWidget)

        @dagger.Component.Factory
        interface Factory {
            fun create(dependencies: Dependencies): Component
        }
    }
}
