/*
 * Passes each ConversationView call from a presenter on to every attached view, and records it as
 * a command so that a view attached later can be brought up to date. Each method builds a command
 * and hands it to the command queue, which applies the method's strategy. If no view is attached,
 * the method stops there. Otherwise it calls the same method on each view directly and then
 * reports the command as applied. A command's apply method is what replays the call on a view
 * restored from the queue.
 */
package com.ixbevex.chat.presentation.conversation

import com.ixbevex.chat.coreui.entity.ChatConversation
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class `ConversationView$$State` : MvpViewState<ConversationView>(), ConversationView {

    /**
     * Keeps the conversation so that a replay on a reattached view passes the same argument.
     */
    inner class ShowConversationInfoCommand(
        val conversation: ChatConversation
    ) : ViewCommand<ConversationView>(
        "showConversationInfo", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ConversationView) {
            view.showConversationInfo(conversation)
        }
    }

    override fun showConversationInfo(conversation: ChatConversation) {
        val command = ShowConversationInfoCommand(conversation)
        // This runs before the view check so that, under AddToEndSingle, any older queued
        // showConversationInfo is replaced by this one even while no screen is attached.
        viewCommands.beforeApply(command)

        // With no view attached, the call lives only in the queue and reaches a view on its next
        // attach.
        if (hasNotView()) return

        views.forEach {
            it.showConversationInfo(conversation)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowConnectionInProgressIndicatorCommand(
        val show: Boolean
    ) : ViewCommand<ConversationView>(
        "showConnectionInProgressIndicator", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ConversationView) {
            view.showConnectionInProgressIndicator(show)
        }
    }

    override fun showConnectionInProgressIndicator(show: Boolean) {
        val command = ShowConnectionInProgressIndicatorCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showConnectionInProgressIndicator(show)
        }

        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand: ViewCommand<ConversationView>(
        "hideKeyboard", SkipStrategy::class.java
    ) {
        override fun apply(view: ConversationView) {
            view.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        // SkipStrategy keeps nothing in the queue, so when no view is attached this call is simply
        // lost.
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class ScrollMessageListToEndCommand: ViewCommand<ConversationView>(
        "scrollMessageListToEnd", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ConversationView) {
            view.scrollMessageListToEnd()
        }
    }

    override fun scrollMessageListToEnd() {
        val command = ScrollMessageListToEndCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.scrollMessageListToEnd()
        }

        viewCommands.afterApply(command)
    }
}
