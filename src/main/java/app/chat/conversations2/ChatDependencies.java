/*
 * Groups the chat collaborators behind one provider object: both stores, the repository, the
 * notifier and the handler that getUserSession returns.
 */
package app.chat.conversations2;

import app.error2.ChatConnectionErrorHandler;
import app.chat4.ChatRepository;

import stores.ConversationStore;
import stores.MessageStore;

public interface ChatDependencies {
    ChatConnectionErrorHandler getUserSession();

    MessageStore getMessageStore();

    ConversationStore getConversationStore();

    ChatRepository getChatRepository();

    Notifier getNotifier();
}
