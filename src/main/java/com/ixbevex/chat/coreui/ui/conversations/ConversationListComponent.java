/*
 * Declares a component built from ChatDependencies that injects a ConversationListWidget and
 * supplies a ConversationListPresenter.
 */
package com.ixbevex.chat.coreui.ui.conversations;

import app.chat.conversations2.ChatDependencies;

import com.ixbevex.chat.coreui.presentation.conversations.ConversationListPresenter;

public interface ConversationListComponent {
    void inject(ConversationListWidget conversationListWidget);

    ConversationListPresenter getPresenter();

    interface Factory {
        ConversationListComponent create(ChatDependencies chatDependencies);
    }
}
