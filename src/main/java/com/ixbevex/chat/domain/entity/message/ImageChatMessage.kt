/*
 * Models an image chat message: the shared ChatMessage fields, three separate message parts, and
 * optional parsed image sizes.
 */
package com.ixbevex.chat.domain.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.domain.entity.content.ImageContent

/**
 * As a data class, equals and copy cover every constructor property, including all three parts.
 */
data class ImageChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val imageContentPart: MessagePart,
    val imagePreviewPart: MessagePart,
    val imagePart: MessagePart,
    val imageContent: ImageContent?
) : ChatMessage()
