/*
 * Describes one chat message: its ids, position, status, Long timestamps and ordered content
 * parts.
 */
package app.chat5

import chatsdk.entity.MessageStatus

data class Message(
    val id: Long,
    val conversationId: String,
    val authorId: String,
    val position: Long,
    val status: MessageStatus,
    val created: Long,
    val updated: Long,
    val parts: List<MessagePart>,
)
