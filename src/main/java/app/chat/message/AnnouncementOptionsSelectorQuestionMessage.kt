/*
 * Pairs an announcement question's message part with its nullable typed content and surfaces that
 * content through the generic content property.
 */
package app.chat.message

import app.chat.content.ChatContent
import app.chat.message2.OptionsMessage
import app.chat5.MessagePart
import chatsdk.entity.MessageStatus

data class AnnouncementOptionsSelectorQuestionMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    override val questionPart: MessagePart,
    override val questionContent: com.ixbevex.chat.entity.content.AnnouncementOptionsSelectorQuestionContent?,
    ): OptionsMessage(), AnnouncementMessage {
    /**
     * Returns questionContent unchanged, so content is null whenever no question content was
     * supplied.
     */
    override val content: ChatContent?
        get() = questionContent
}
