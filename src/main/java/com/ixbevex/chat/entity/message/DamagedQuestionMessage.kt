/*
 * Holds a damaged-question chat message: the chat SDK's message part for the question, its typed
 * DamagedQuestionContent, and the shared fields overridden from ChatMessage.
 */
package com.ixbevex.chat.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus

import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.entity.content.DamagedQuestionContent

/**
 * As a data class, its equality, hashCode and copy cover all seven constructor fields.
 */
data class DamagedQuestionMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val questionPart: MessagePart,
    val damagedQuestionContent: DamagedQuestionContent
) : ChatMessage()
