/*
 * Models a chat message tied to an order, storing the SDK message part and the order id.
 */
package com.ixbevex.chat.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus

import com.ixbevex.chat.coreui.entity.message.ChatMessage

/**
 * orderId is nullable, so a message may carry an order part without an id.
 */
data class OrderChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val orderIdPart: MessagePart,
    val orderId: String?
) : ChatMessage()
