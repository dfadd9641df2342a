/*
 * A chat message that asks for order photos within a conversation: it holds the raw content part
 * and its decoded question content beside the shared message metadata.
 */
package app.chat.message

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.entity.content.OrderPhotosQuestionContent

data class OrderPhotosQuestionMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val conversationId: String,
    val contentPart: MessagePart,
    val orderPhotosQuestionContent: OrderPhotosQuestionContent,
) : ChatMessage() {
    /**
     * The content type is taken from the content part.
     */
    override val contentType: String
        get() = contentPart.contentType
}
