/*
 * Row model for one conversation: the conversation, its unread count and a nullable last message.
 */
package com.ixbevex.chat.coreui.ui.conversations.adapter

import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.coreui.entity.message.ChatMessage

data class ItemChatConversation(
    val conversation: ChatConversation,
    val unreadCount: Long,
    val lastMessage: ChatMessage?,
) {
    /**
     * Matches on conversation id alone; equals also compares count and message.
     */
    fun isSame(other: ItemChatConversation): Boolean {
        return this.conversation.id == other.conversation.id
    }
}
