/*
 * Events for conversation changes: creation, replacement, last-message change, message edit or
 * removal, deletion, and Invalidate, which carries no payload.
 */
package com.ixbevex.chat.coreui.entity

import com.ixbevex.chat.coreui.entity.message.ChatMessage

sealed class ChatConversationEvent : ChatEvent() {

    data class New(
        val conversation: ChatConversation,
    ) : ChatConversationEvent()

    data class Update(
        val id: String,
        val conversation: ChatConversation,
    ) : ChatConversationEvent()

    /**
     * The message is nullable, so a conversation can report having no last message.
     */
    data class NewLastMessage(
        val id: String,
        val message: ChatMessage?,
    ) : ChatConversationEvent()

    data class MessageUpdated(
        val id: String,
        val message: ChatMessage,
    ) : ChatConversationEvent()

    data class MessageDeleted(
        val id: String,
        val messageId: Long,
    ) : ChatConversationEvent()

    data class Delete(
        val id: String,
    ) : ChatConversationEvent()

    /**
     * As a singleton object, every Invalidate compares equal.
     */
    object Invalidate : ChatConversationEvent()
}
