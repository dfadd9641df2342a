/*
 * A chat message that points to an order: it holds the shared ChatMessage metadata, the raw order
 * part and an order id that may be null.
 */
package app.chat.message

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage

data class OrderChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val orderIdPart: MessagePart,
    val orderId: String?,
) : ChatMessage() {
    /**
     * The content type is read from the order part and is not stored separately.
     */
    override val contentType: String
        get() = orderIdPart.contentType
}
