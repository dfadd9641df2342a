/*
 * Wraps a ChatConversation so the conversation delegate can recognize its rows by class.
 */
package com.ixbevex.chatshare.ui.sharedialog.adapter.delegate

import com.ixbevex.chat.coreui.entity.ChatConversation

data class ShareConversationItem(
    val chat: ChatConversation
)
