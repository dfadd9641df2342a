/*
 * Implements ChatMessage with only its overridden fields (id, author, created, position, status
 * and a nullable content type) and adds no payload.
 */
package chat.messages

import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage

data class UnknownChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    override val contentType: String?
) : ChatMessage()
