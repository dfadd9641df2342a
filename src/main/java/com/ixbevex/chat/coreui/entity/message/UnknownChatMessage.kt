/*
 * ChatMessage that carries only the shared base fields, and inherits a null contentType and an
 * isButtonsContainer of false.
 */
package com.ixbevex.chat.coreui.entity.message

import chatsdk.entity.MessageStatus

data class UnknownChatMessage (
    override val id: Long,
    override val authorId: String,
    override val created: Long,
    override val position: Long,
    override val messageStatus: MessageStatus
) : ChatMessage()
