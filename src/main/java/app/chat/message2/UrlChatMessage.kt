/*
 * Represents a link inside a message by holding the originating message, the link part and
 * optional link details, which may be null.
 */
package app.chat.message2

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.content.UrlInfoContent

data class UrlChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val originalMessage: BaseMessage,
    val urlPart: MessagePart,
    val urlInfoContent: UrlInfoContent?
) : ChatMessage() {

    /**
     * The type comes from the link part, not from the original message.
     */
    override val contentType: String
        get() {
            return urlPart.contentType
        }
}
