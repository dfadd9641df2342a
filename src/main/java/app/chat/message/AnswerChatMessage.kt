/*
 * Holds an answer message's part and optional text, and takes its content type from the part.
 */
package app.chat.message

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage

class AnswerChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val answerPart: MessagePart,
    val answerText: String?
) : ChatMessage() {

    /**
     * Read from answerPart on every access, not stored.
     */
    override val contentType: String
        get() = answerPart.contentType
}
