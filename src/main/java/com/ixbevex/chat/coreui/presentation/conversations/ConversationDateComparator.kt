package com.ixbevex.chat.coreui.presentation.conversations

import app.chat.model2.ChatConversationHeader

class ConversationDateComparator : Comparator<ChatConversationHeader> {
    override fun compare(o1: ChatConversationHeader, o2: ChatConversationHeader): Int {
        // Sorts by last message time, falling back to updatedAt when there is no last message.
        val date1 = o1.lastMessage?.timeStamp ?: o1.conversation.updatedAt
        val date2 = o2.lastMessage?.timeStamp ?: o2.conversation.updatedAt
        // Arguments are swapped for descending order, so the newest conversation comes first.
        return compareValues(date2, date1)
    }
}
