/*
 * Declares a component built from a ConversationState that injects a ConversationWidget and hands
 * out a ConversationWidgetPresenter.
 */
package com.ixbevex.chat.coreui.ui.conversation;

import app.chat.ui.ConversationState;

import com.ixbevex.chat.coreui.presentation.conversation.ConversationWidgetPresenter;

public interface ConversationWidgetComponent {
    void inject(ConversationWidget conversationWidget);

    ConversationWidgetPresenter getPresenter();

    interface Factory {
        ConversationWidgetComponent create(ConversationState conversationState);
    }
}
