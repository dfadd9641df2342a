/*
 * Moxy view state for ChatConversationsFlowView: each show method wraps its call in a command and
 * lets the AddToEndSingle strategy update the queue. It then forwards the call to all attached
 * views, and the queue replays to views attached later. Each method uses its own command tag, so
 * different commands coexist.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversations

import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ChatConversationsFlowView$$State` : MvpViewState<ChatConversationsFlowView>(), ChatConversationsFlowView {

    override fun showGuestMode() {
        val command = ShowGuestModeCommand()
        // beforeApply runs before the view check, so the queue changes even with no view attached
        // and the command still replays on attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showGuestMode() }

        viewCommands.afterApply(command)
    }

    override fun showChatUpdateRequired(appUpdateInfo: VersionInfo) {
        val command = ShowChatUpdateRequiredCommand(appUpdateInfo)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showChatUpdateRequired(appUpdateInfo) }

        viewCommands.afterApply(command)
    }

    /**
     * Error and conversations commands don't replace each other. After showNetworkError then
     * showConversations, a new view receives both in that order. A second showNetworkError moves
     * it after showConversations.
     */
    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showNetworkError() }

        viewCommands.afterApply(command)
    }

    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showServerError() }

        viewCommands.afterApply(command)
    }

    override fun showConversations() {
        val command = ShowConversationsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showConversations() }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle drops an earlier command of this kind and appends the new one, so repeated
     * calls leave a single entry.
     */
    inner class ShowGuestModeCommand :
        ViewCommand<ChatConversationsFlowView>("showGuestMode", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChatConversationsFlowView) {
            view.showGuestMode()
        }
    }

    inner class ShowChatUpdateRequiredCommand(val appUpdateInfo: VersionInfo) : ViewCommand<ChatConversationsFlowView>(
        "showChatUpdateRequired", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatConversationsFlowView) {
            view.showChatUpdateRequired(appUpdateInfo)
        }
    }

    inner class ShowNetworkErrorCommand :
        ViewCommand<ChatConversationsFlowView>("showNetworkError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChatConversationsFlowView) {
            view.showNetworkError()
        }
    }

    inner class ShowServerErrorCommand :
        ViewCommand<ChatConversationsFlowView>("showServerError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChatConversationsFlowView) {
            view.showServerError()
        }
    }

    inner class ShowConversationsCommand : ViewCommand<ChatConversationsFlowView>(
        "showConversations", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChatConversationsFlowView) {
            view.showConversations()
        }
    }
}
