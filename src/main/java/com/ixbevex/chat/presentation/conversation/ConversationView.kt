/*
 * Declares what a presenter can tell the conversation screen to do, with each annotation choosing
 * the Moxy strategy that decides whether the call is kept for replay.
 */
package com.ixbevex.chat.presentation.conversation

import com.ixbevex.chat.coreui.entity.ChatConversation
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface ConversationView : MvpView {

    @AddToEndSingle
    fun showConversationInfo(conversation: ChatConversation)

    @AddToEndSingle
    fun showConnectionInProgressIndicator(show: Boolean)

    /**
     * Skip means a keyboard hide is never queued, so a view that attaches later never receives it.
     */
    @Skip
    fun hideKeyboard()

    @AddToEndSingle
    fun scrollMessageListToEnd()
}
