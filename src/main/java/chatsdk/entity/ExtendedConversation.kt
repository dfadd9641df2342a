/*
 * Pairs a conversation with a last message that may be null.
 */
package chatsdk.entity

data class ExtendedConversation(
    val conversation: Conversation,
    val lastMessage: Message?
)
