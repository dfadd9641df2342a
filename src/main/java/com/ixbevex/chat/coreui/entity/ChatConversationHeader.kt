/*
 * Pairs a conversation with its last message, which may be null.
 */
package com.ixbevex.chat.coreui.entity

import com.ixbevex.chat.coreui.entity.message.ChatMessage

data class ChatConversationHeader(
    val conversation: ChatConversation,
    val lastMessage: ChatMessage?,
)
