/*
 * Static helpers that write into ConversationWidget's public fields: setMessages stores the list
 * in messageDisplayPlugins, setFormatter in stringsProvider and setAdapter in
 * unknownMessageTypeDisplayPlugin. Each call overwrites the previous value, and the abstract class
 * is never instantiated directly.
 */
package app.chat.ui;

import com.ixbevex.chat.coreui.ui.conversation.ConversationWidget;
import com.ixbevex.chat.coreui.ui.conversation.ConversationWidgetFactory;

import java.util.List;

public abstract class ConversationWidgetBinder {
    public static void setMessages(ConversationWidget conversationWidget, List list) {
        conversationWidget.messageDisplayPlugins = list;
    }
    
    public static void setFormatter(ConversationWidget widget, MessageTextFormatter formatter) {
        widget.stringsProvider = formatter;
    }
    
    public static void setAdapter(ConversationWidget widget, ConversationWidgetFactory adapter) {
        widget.unknownMessageTypeDisplayPlugin = adapter;
    }
}
