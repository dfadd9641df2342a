/*
 * A chat message that describes a product: it holds the raw product part and product content,
 * which may be null.
 */
package app.chat.message

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.api.entity.content.ProductContent

data class ProductChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val productPart: MessagePart,
    val product: ProductContent?,
) : ChatMessage() {
    /**
     * The content type is read from the product part, so it is present even when product is null.
     */
    override val contentType: String
        get() = productPart.contentType
}
