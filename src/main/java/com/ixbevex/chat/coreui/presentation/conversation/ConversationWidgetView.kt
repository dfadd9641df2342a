/*
 * Commands a presenter sends to the conversation screen; each uses AddToEndSingle, so only the
 * latest call of each command is kept for replay to a reattached view.
 */
package com.ixbevex.chat.coreui.presentation.conversation

import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.coreui.entity.ChatMember
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ConversationWidgetView: MvpView {

    @AddToEndSingle
    fun showMessages(messages: List<ChatMessage>)

    @AddToEndSingle
    fun showPageProgress(show: Boolean)

    @AddToEndSingle
    fun showConversationInfo(conversation: ChatConversation)

    @AddToEndSingle
    fun showMembers(members: List<ChatMember>)
}
