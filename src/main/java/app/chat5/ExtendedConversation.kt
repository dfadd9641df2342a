/*
 * Pairs a conversation with its last message, or null if there is none.
 */
package app.chat5

import chatsdk.entity.Conversation

data class ExtendedConversation(
    val conversation: Conversation,
    val lastMessage: Message?,
)
