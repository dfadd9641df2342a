/*
 * Injects stores into a ConversationListWidget by assigning its fields directly. bindAdapter sets
 * the message store and bindPresenter the conversation store. Neither checks its arguments, so a
 * null store is assigned as is.
 */
package app.chat.conversations2;

import com.ixbevex.chat.coreui.ui.conversations.ConversationListWidget;

import stores.ConversationStore;
import stores.MessageStore;

public abstract class ConversationListBinder {
    public static void bindAdapter(ConversationListWidget adapter, MessageStore conversationDisplayPlugin) {
        adapter.conversationDisplayPlugin = conversationDisplayPlugin;
    }

    public static void bindPresenter(ConversationListWidget presenter, ConversationStore conversationLoadingDisplayPlugin) {
        presenter.conversationLoadingDisplayPlugin = conversationLoadingDisplayPlugin;
    }
}
