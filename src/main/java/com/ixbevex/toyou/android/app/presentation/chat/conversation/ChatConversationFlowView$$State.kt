/*
 * Moxy view state for ChatConversationFlowView: each showChatUpdateRequired call becomes a command
 * that is forwarded to the attached views and kept for views that attach later.
 */
package com.ixbevex.toyou.android.app.presentation.chat.conversation

import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ChatConversationFlowView$$State` : MvpViewState<ChatConversationFlowView>(), ChatConversationFlowView {

    override fun showChatUpdateRequired(versionInfo: VersionInfo) {
        val command = ShowChatUpdateRequiredCommand(versionInfo)
        viewCommands.beforeApply(command)
        // beforeApply has already queued the command, so with no view attached it waits and is
        // applied when one attaches.
        if (hasNotView()) return

        views.forEach { it.showChatUpdateRequired(versionInfo) }

        viewCommands.afterApply(command)
    }

    inner class ShowChatUpdateRequiredCommand(val versionInfo: VersionInfo) :
        ViewCommand<ChatConversationFlowView>(
            "showChatUpdateRequired",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ChatConversationFlowView) {
            view.showChatUpdateRequired(versionInfo)
        }
    }
}
