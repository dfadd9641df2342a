package app.chat.ui;

import chat.messages.ChatMessage;

/**
 * Turns one chat message into the text shown for it.
 */
public interface MessageTextFormatter {
    String format(ChatMessage chatMessage);
}
