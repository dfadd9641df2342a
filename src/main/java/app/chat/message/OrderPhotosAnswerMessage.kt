/*
 * A chat message that answers an order-photos request: it keeps the answer part, separate lists of
 * image preview parts and full image parts, and the decoded answer content.
 */
package app.chat.message

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.entity.content.OrderPhotosAnswerContent

data class OrderPhotosAnswerMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val answerPart: MessagePart,
    val imagePreviewParts: List<MessagePart>,
    val imageParts: List<MessagePart>,
    val orderPhotosAnswerContent: OrderPhotosAnswerContent,
) : ChatMessage() {
    /**
     * The reported content type is the answer part's, whatever the image parts hold.
     */
    override val contentType: String
        get() = answerPart.contentType
}
