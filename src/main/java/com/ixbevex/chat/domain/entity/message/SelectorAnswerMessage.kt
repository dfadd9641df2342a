/*
 * Models a message that answers a selector: the shared ChatMessage fields, the answer part, and
 * optional parsed answer content.
 */
package com.ixbevex.chat.domain.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.content.SelectorAnswerContent

/**
 * A plain class, not a data class, so equality is by reference and there is no copy.
 */
class SelectorAnswerMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val answerPart: MessagePart,
    val selectorAnswerContent: SelectorAnswerContent?
) : ChatMessage()
