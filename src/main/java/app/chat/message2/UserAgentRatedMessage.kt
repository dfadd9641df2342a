/*
 * Carries agent-rated content as a chat message; unlike the link and event types, its parsed
 * content is required, not nullable.
 */
package app.chat.message2

import app.chat5.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.content.agentrating.AgentRatedContent

data class UserAgentRatedMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val agentRatedPart: MessagePart,
    val agentRatedContent: AgentRatedContent
) : ChatMessage() {

    /**
     * Delegates to the rated part on each read.
     */
    override val contentType: String
        get() = agentRatedPart.contentType
}
