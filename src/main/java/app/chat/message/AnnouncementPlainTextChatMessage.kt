/*
 * Pairs an announcement text message's part with its nullable typed text content and exposes that
 * content through the generic content property.
 */
package app.chat.message

import app.chat.content.ChatContent
import app.chat.message2.BaseMessage
import app.chat5.MessagePart
import chatsdk.entity.MessageStatus

data class AnnouncementPlainTextChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    override val textPart: MessagePart,
    override val textContent: com.ixbevex.chat.entity.content.AnnouncementPlainTextContent?,
    ): BaseMessage(), AnnouncementMessage {
    /**
     * Delegates to textContent, so a null textContent yields null content.
     */
    override val content: ChatContent?
        get() = textContent
}
