/*
 * Commands for the conversation list screen; AddToEndSingle keeps only the newest call of each for
 * replay when a view reattaches.
 */
package com.ixbevex.chat.coreui.presentation.conversations

import com.ixbevex.chat.coreui.entity.ChatConversationHeader
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface ConversationListView : MvpView {

    @AddToEndSingle
    fun showData(
        conversations: List<ChatConversationHeader>,
        counters: Map<String, Long>,
        isPageLoading: Boolean,
    )

    @AddToEndSingle
    fun firstPageLoadingFinished()
}
