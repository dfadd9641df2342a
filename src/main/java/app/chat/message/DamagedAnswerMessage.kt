/*
 * Holds a damaged-answer message's part, its image preview and image part lists, and its typed
 * content.
 */
package app.chat.message

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.entity.content.DamagedAnswerContent

data class DamagedAnswerMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val answerPart: MessagePart,
    val imagePreviewParts: List<MessagePart>,
    val imageParts: List<MessagePart>,
    val damagedAnswerContent: DamagedAnswerContent
) : ChatMessage() {
    /**
     * Content type comes from answerPart alone, so the image parts never affect it.
     */
    override val contentType: String
        get() = answerPart.contentType
}
