/*
 * Wraps a digital product order's message part with its typed order content, and takes the content
 * type from the part.
 */
package app.chat.message

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.entity.content.DigitalProductOrderContent

data class DigitalProductOrderMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val digitalProductPart: MessagePart,
    val digitalProductOrderContent: DigitalProductOrderContent
) : ChatMessage() {
    /**
     * Recomputed from digitalProductPart on each access.
     */
    override val contentType: String
        get() = digitalProductPart.contentType
}
