/*
 * Models a chat message built from one service message part, as a ChatMessage subtype that carries
 * the shared id, author, timing, position and status fields.
 */
package com.ixbevex.chat.domain.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.content.ServiceKind

/**
 * The kind field is nullable, so callers must handle a service part with no kind, and data-class
 * equality compares every field.
 */
data class ServiceChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val servicePart: MessagePart,
    val kind: ServiceKind?
): ChatMessage()
