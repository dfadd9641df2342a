/*
 * Immutable row model that pairs a chat message with display flags. Author and conversation type
 * may be null, and equality compares all six fields.
 */
package com.ixbevex.chat.coreui.ui.conversation

import chatsdk.entity.ConversationType

import com.ixbevex.chat.coreui.entity.ChatUser
import com.ixbevex.chat.coreui.entity.message.ChatMessage

data class MessageListItem(
        val chatMessage: ChatMessage,
        val author: ChatUser?,
        val conversationType: ConversationType?,
        val isShowAvatar: Boolean,
        val isRead: Boolean,
        val isTheLastOne: Boolean
)
