/*
 * Pairs a conversation with its last message, which may be absent.
 */
package app.chat.model2

import com.ixbevex.chat.coreui.entity.message.ChatMessage

data class ChatConversationHeader(
    val conversation: ChatConversation,
    val lastMessage: ChatMessage?,
)
