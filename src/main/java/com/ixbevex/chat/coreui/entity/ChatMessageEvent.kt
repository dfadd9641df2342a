/*
 * Models new, changed and removed messages as sealed ChatEvent subtypes.
 */
package com.ixbevex.chat.coreui.entity

import com.ixbevex.chat.coreui.entity.message.ChatMessage

sealed class ChatMessageEvent : ChatEvent() {
    data class New(val message: ChatMessage) : ChatMessageEvent()
    data class Update(val message: ChatMessage) : ChatMessageEvent()
    /**
     * Delete names the message only by its id.
     */
    data class Delete(val id: Long) : ChatMessageEvent()
}
