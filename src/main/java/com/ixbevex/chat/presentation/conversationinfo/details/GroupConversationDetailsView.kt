/*
 * Declares the single AddToEndSingle call that shows a group conversation's properties.
 */
package com.ixbevex.chat.presentation.conversationinfo.details

import com.ixbevex.chat.coreui.entity.ChatConversation
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface GroupConversationDetailsView: MvpView {

    @AddToEndSingle
    fun showConversationProperties(conversation: ChatConversation)
}
