/*
 * Models a location chat message: the shared ChatMessage fields, one location part, and parsed
 * coordinates that may be null.
 */
package com.ixbevex.chat.domain.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.content.LocationContent

/**
 * As a data class, two messages are equal only when every field, including the part, matches.
 */
data class LocationChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val locationPart: MessagePart,
    val locationContent: LocationContent?
) : ChatMessage()
