/*
 * Forwards showConversationProperties to each attached view and keeps it as a replayable command.
 * The command is queued first, views are called only when some are attached, and the queue is told
 * afterwards that the command was applied.
 */
package com.ixbevex.chat.presentation.conversationinfo.details

import com.ixbevex.chat.coreui.entity.ChatConversation
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `GroupConversationDetailsView$$State`: MvpViewState<GroupConversationDetailsView>(), GroupConversationDetailsView {

    inner class ShowConversationPropertiesCommand(
        val conversation: ChatConversation
    ) : ViewCommand<GroupConversationDetailsView>(
        "showConversationProperties", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: GroupConversationDetailsView) {
            view.showConversationProperties(conversation)
        }
    }

    override fun showConversationProperties(conversation: ChatConversation) {
        val command = ShowConversationPropertiesCommand(conversation)
        // AddToEndSingle leaves only the newest properties command in the queue, so a reattached
        // view sees the latest conversation.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showConversationProperties(conversation)
        }

        viewCommands.afterApply(command)
    }
}
