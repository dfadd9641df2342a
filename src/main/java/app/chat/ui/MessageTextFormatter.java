/*
 * Turns one ChatMessage into the String to show for it.
 */
package app.chat.ui;

import com.ixbevex.chat.coreui.entity.message.ChatMessage;

public interface MessageTextFormatter {
    String format(ChatMessage chatMessage);
}
