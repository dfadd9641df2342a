/*
 * Stands between the presenter and any attached ConversationWidgetView instances, recording each
 * call as a command so it can be replayed later. Every method builds a command, lets the command
 * queue apply its strategy, forwards the call to all attached views when there are any, then
 * reports the command as applied. Because every command uses AddToEndSingleStrategy, the queue
 * holds at most one command per method, the newest.
 */
package com.ixbevex.chat.coreui.presentation.conversation

import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chat.coreui.entity.ChatMember
import com.ixbevex.chat.coreui.entity.message.ChatMessage
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ConversationWidgetView$$State` : MvpViewState<ConversationWidgetView>(),
    ConversationWidgetView {

    /**
     * Holds the arguments of one showMessages call so apply can repeat it on a view that attaches
     * later; the name and strategy class passed up identify the command in the queue.
     */
    inner class ShowMessagesCommand(@JvmField val messages: List<ChatMessage>) :
        ViewCommand<ConversationWidgetView>(
            "showMessages", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ConversationWidgetView) {
            view.showMessages(messages)
        }
    }

    override fun showMessages(messages: List<ChatMessage>) {
        val command: ViewCommand<ConversationWidgetView> = ShowMessagesCommand(messages)
        // beforeApply runs first so the queue stores this command, replacing any older
        // showMessages command, even when no view is attached.
        viewCommands.beforeApply(command)
        // With no view attached the call stops here, and the stored command is applied when a view
        // attaches.
        if (hasNotView()) return
        for (view in views) {
            view.showMessages(messages)
        }
        // afterApply lets the strategy react after the views have been updated; it is skipped when
        // no view was attached.
        viewCommands.afterApply(command)
    }

    inner class ShowPageProgressCommand(@JvmField val show: Boolean) :
        ViewCommand<ConversationWidgetView>(
            "showPageProgress", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ConversationWidgetView) {
            view.showPageProgress(show)
        }
    }

    override fun showPageProgress(show: Boolean) {
        val command: ViewCommand<ConversationWidgetView> = ShowPageProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showPageProgress(show)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowConversationInfoCommand(@JvmField val conversation: ChatConversation) :
        ViewCommand<ConversationWidgetView>(
            "showConversationInfo", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ConversationWidgetView) {
            view.showConversationInfo(conversation)
        }
    }

    override fun showConversationInfo(conversation: ChatConversation) {
        val command: ViewCommand<ConversationWidgetView> = ShowConversationInfoCommand(conversation)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showConversationInfo(conversation)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowMembersCommand(@JvmField val members: List<ChatMember>) :
        ViewCommand<ConversationWidgetView>(
            "showMembers", AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: ConversationWidgetView) {
            view.showMembers(members)
        }
    }

    override fun showMembers(members: List<ChatMember>) {
        val command: ViewCommand<ConversationWidgetView> = ShowMembersCommand(members)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showMembers(members)
        }
        viewCommands.afterApply(command)
    }

}
