/*
 * Carries agent rating content as a chat message, pairing the raw rating part with its required
 * parsed content.
 */
package app.chat.message2

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.content.agentrating.AgentRatingContent

data class UserAgentRatingMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val agentRatingPart: MessagePart,
    val agentRatingContent: AgentRatingContent
) : ChatMessage() {
    /**
     * Read from the rating part on each access.
     */
    override val contentType: String
        get() = agentRatingPart.contentType
}
