package com.ixbevex.chat.coreui.entity.message

import chatsdk.entity.MessageStatus

abstract class ChatMessage {
    abstract val id: Long
    abstract val authorId: String
    abstract val created: Long
    abstract val position: Long
    abstract val messageStatus: MessageStatus
    /**
     * Never assigned in this class, so it stays false unless a subclass overrides it.
     */
    open val isButtonsContainer: Boolean = false
    open val contentType: String? get() = null
}
