/*
 * Display model that pairs a chat message with its nullable author and chat type, plus avatar,
 * read and last-item flags.
 */
package app.chat.ui

import app.chat.model2.ChatUser
import app.analytics.events.ChatType
import com.ixbevex.chat.coreui.entity.message.ChatMessage

data class MessageListItem(
    val chatMessage: ChatMessage,
    val author: ChatUser?,
    val conversationType: ChatType?,
    val isShowAvatar: Boolean,
    val isRead: Boolean,
    val isTheLastOne: Boolean
)
