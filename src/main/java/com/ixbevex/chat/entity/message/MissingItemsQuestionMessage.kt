/*
 * Models a missing-items question message: the SDK message part paired with its typed
 * MissingItemsQuestionContent, alongside the shared fields overridden from ChatMessage.
 */
package com.ixbevex.chat.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus

import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.entity.content.MissingItemsQuestionContent

/**
 * This is not a data class, so equals and hashCode use identity, unlike the sibling
 * DamagedQuestionMessage.
 */
class MissingItemsQuestionMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val questionPart: MessagePart,
    val questionContent: MissingItemsQuestionContent
) : ChatMessage()
