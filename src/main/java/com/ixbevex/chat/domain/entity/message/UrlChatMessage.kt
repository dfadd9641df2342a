/*
 * Models a link message as a ChatMessage subtype that wraps the TextChatMessage it belongs to,
 * plus a URL part and optional link content.
 */
package com.ixbevex.chat.domain.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.content.UrlInfoContent

/**
 * The originalMessage field keeps its own id, author and status, which nothing here ties to this
 * object's fields, and urlInfoContent may be null.
 */
data class UrlChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val originalMessage: TextChatMessage,
    val urlPart: MessagePart,
    val urlInfoContent: UrlInfoContent?
) : ChatMessage()
