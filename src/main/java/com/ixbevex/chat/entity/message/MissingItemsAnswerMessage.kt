/*
 * Carries an answer to a missing-items question as an SDK message part plus optional text.
 */
package com.ixbevex.chat.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus

import com.ixbevex.chat.coreui.entity.message.ChatMessage

/**
 * This is a plain class rather than a data class, so two instances compare by reference.
 */
class MissingItemsAnswerMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val answerPart: MessagePart,
    val text: String?
): ChatMessage()
