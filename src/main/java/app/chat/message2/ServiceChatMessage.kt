/*
 * Adapts one service message part, with an optional event value, to the shared chat message shape.
 */
package app.chat.message2

import app.media.content.ConversationEvent
import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage

data class ServiceChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val servicePart: MessagePart,
    val kind: ConversationEvent?,
) : ChatMessage() {

    /**
     * Computed from the service part on every access, never stored separately.
     */
    override val contentType: String
        get() {
            return servicePart.contentType
        }
}
