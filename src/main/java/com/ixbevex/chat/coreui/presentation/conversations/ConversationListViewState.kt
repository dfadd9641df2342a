/*
 * Records each ConversationListView call as a command, forwards it to every attached view, and
 * keeps it queued for replay. showData stores all three arguments together, so a replay restores
 * the list, the counters and the page-loading flag as one snapshot. firstPageLoadingFinished
 * carries no data, and its command only marks that the event happened.
 */
package com.ixbevex.chat.coreui.presentation.conversations

import com.ixbevex.chat.coreui.entity.ChatConversationHeader
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ConversationListView$$State` : MvpViewState<ConversationListView>(),
    ConversationListView {

    inner class ShowDataCommand(
        @JvmField val conversations: List<ChatConversationHeader>,
        @JvmField val counters: Map<String, Long>,
        @JvmField val isPageLoading: Boolean,
    ) : ViewCommand<ConversationListView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ConversationListView) {
            view.showData(conversations, counters, isPageLoading)
        }
    }

    override fun showData(
        conversations: List<ChatConversationHeader>,
        counters: Map<String, Long>,
        isPageLoading: Boolean,
    ) {
        val command: ViewCommand<ConversationListView> =
            ShowDataCommand(conversations, counters, isPageLoading)
        viewCommands.beforeApply(command)
        // If no view is attached, the queued command waits and is applied on attach, and
        // afterApply below is skipped.
        if (hasNotView()) return
        for (view in views) {
            view.showData(conversations, counters, isPageLoading)
        }
        viewCommands.afterApply(command)
    }

    inner class FirstPageLoadingFinishedCommand :
        ViewCommand<ConversationListView>(
            "firstPageLoadingFinished", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ConversationListView) {
            view.firstPageLoadingFinished()
        }
    }

    override fun firstPageLoadingFinished() {
        val command: ViewCommand<ConversationListView> = FirstPageLoadingFinishedCommand()
        // Repeated calls leave a single command in the queue, so a reattached view is told only
        // once that the first page finished.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.firstPageLoadingFinished()
        }
        viewCommands.afterApply(command)
    }
}
