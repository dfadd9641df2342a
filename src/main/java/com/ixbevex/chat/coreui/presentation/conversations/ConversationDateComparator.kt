/*
 * Orders conversation headers newest first. Each header is dated by its last message's creation
 * time, or by the conversation's update time when it has no last message.
 */
package com.ixbevex.chat.coreui.presentation.conversations

import com.ixbevex.chat.coreui.entity.ChatConversationHeader

class ConversationDateComparator : Comparator<ChatConversationHeader> {
    override fun compare(o1: ChatConversationHeader, o2: ChatConversationHeader): Int {
        val date1 = o1.lastMessage?.created ?: o1.conversation.updated
        val date2 = o2.lastMessage?.created ?: o2.conversation.updated
        return compareValues(date2, date1)
    }
}
