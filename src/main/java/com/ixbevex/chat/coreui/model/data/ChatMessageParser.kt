/*
 * Converts a single SDK Message into the UI's ChatMessage model.
 */
package com.ixbevex.chat.coreui.model.data

import chatsdk.entity.Message
import com.ixbevex.chat.coreui.entity.message.ChatMessage

interface ChatMessageParser {

    fun mapToChatMessages(msg: Message): ChatMessage
}
