/*
 * Wraps a chat conversation with its unread count and optional last message, and compares list
 * items by conversation ID.
 */
package chat.item

import app.chat.model2.ChatConversation
import com.ixbevex.chat.coreui.entity.message.ChatMessage

data class ItemChatConversation(
  val conversation: ChatConversation,
  val unreadCount: Long,
  val lastMessage: ChatMessage?
) {
  fun hasSameConversation(other: ItemChatConversation) =
    conversation.conversationId == other.conversation.conversationId
}
