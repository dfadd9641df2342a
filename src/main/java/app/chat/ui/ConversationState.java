/*
 * Read-only view of one conversation's collaborators, exposed through getters with no setters:
 * widget factory, message list, error handler, result callback, text formatter, repository and
 * conversation id.
 */
package app.chat.ui;

import app.chat4.ChatRepository;
import app.error2.ChatConnectionErrorHandler;
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory;

import java.util.List;

public interface ConversationState {
    ConversationWidgetFactory getMessageAdapter();
    
    List getMessages();
    
    ChatConnectionErrorHandler getUiState();
    
    ValueCallback getResultCallback();
    
    MessageTextFormatter getFormatter();
    
    ChatRepository getLoader();
    
    String getConversationId();
}
