/*
 * Moxy view state for ChatConversationsView: it forwards the synchronizing flag to attached views
 * and queues it for views that attach later.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ChatConversationsView$$State` : MvpViewState<ChatConversationsView>(), ChatConversationsView {

    override fun showChatsSynchronizing(isSynchronizing: Boolean) {
        val command = ShowChatsSynchronizingCommand(isSynchronizing)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showChatsSynchronizing(isSynchronizing) }

        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag is kept. Calling with true and then false leaves just the false command
     * to replay.
     */
    inner class ShowChatsSynchronizingCommand(val isSynchronizing: Boolean) : ViewCommand<ChatConversationsView>(
        "showChatsSynchronizing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatConversationsView) {
            view.showChatsSynchronizing(isSynchronizing)
        }
    }
}
