/*
 * Serializable pointer to one message in a conversation, with its author.
 */
package chatsdk.entity

import kotlinx.serialization.Serializable

@Serializable
data class ChatData(
    val conversationId: String,
    val messageId: Long,
    val authorId: String
)
