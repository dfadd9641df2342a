/*
 * Models a selector question message: the shared ChatMessage fields, the question part, optional
 * parsed content, and a buttons-container flag.
 */
package com.ixbevex.chat.domain.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.content.SelectorQuestionContent

/**
 * isButtonsContainer overrides the ChatMessage property and defaults to true, so callers pass it
 * only to set false.
 */
class SelectorQuestionMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val questionPart: MessagePart,
    val selectorQuestionContent: SelectorQuestionContent?,
    override val isButtonsContainer: Boolean = true
) : ChatMessage()
