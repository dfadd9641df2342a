/*
 * Models a text chat message as a ChatMessage subtype that carries the message part its text
 * belongs to.
 */
package com.ixbevex.chat.domain.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage

/**
 * The text field is nullable and kept beside textPart, so a message can exist with no readable
 * text.
 */
data class TextChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val textPart: MessagePart,
    val text: String?
) : ChatMessage()
