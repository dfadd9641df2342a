/*
 * Pairs a conversation with its optional last message; isSameConversation compares rows by
 * conversation id alone and ignores the message.
 */
package app.chatshare.ui

import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.coreui.entity.message.ChatMessage

data class ItemChatPreview(
    val conversation: ChatConversation,
    val lastMessage: ChatMessage?,
) {
    fun isSameConversation(other: ItemChatPreview): Boolean {
        return conversation.id == other.conversation.id
    }
}
