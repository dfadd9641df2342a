/*
 * Models a chat message about a product, on top of the shared ChatMessage fields.
 */
package com.ixbevex.chat.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.chat.entity.content.ProductContent

/**
 * product can be null while productPart is always present, so callers must handle a message that
 * has no product content.
 */
data class ProductChatMessage (
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val productPart: MessagePart,
    val product: ProductContent?,
): ChatMessage()
