/*
 * Models a chat message that refers to a merchant, keeping the SDK message part next to a Merchant
 * that may be absent.
 */
package com.ixbevex.chat.entity.message

import chatsdk.entity.MessagePart
import chatsdk.entity.MessageStatus

import com.ixbevex.chat.coreui.entity.message.ChatMessage
import com.ixbevex.coreentity.entity.catalog.Merchant

/**
 * merchantPart is non-null, but merchant is nullable, so this message can exist without a Merchant
 * object.
 */
data class MerchantChatMessage(
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus,
    val merchantPart: MessagePart,
    val merchant: Merchant?
) : ChatMessage()
