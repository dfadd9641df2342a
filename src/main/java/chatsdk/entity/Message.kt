/*
 * Immutable record of one message, its status and its list of content parts.
 */
package chatsdk.entity

data class Message(
    val id: Long,
    val conversationId: String,
    val authorId: String,
    val position: Long,
    val status: MessageStatus,
    val created: Long,
    val updated: Long,
    val parts: List<MessagePart>
)
