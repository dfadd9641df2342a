/*
 * Records each ChatShareView call as a Moxy command so that views attaching later get the latest
 * screen state replayed. Every override builds a command, passes it to viewCommands.beforeApply,
 * forwards the call to each attached view, then calls afterApply. Every command uses
 * AddToEndSingleStrategy, which keeps only the newest command of each command class in the queue.
 */
package com.ixbevex.chatshare.presentation.chatshare

import com.ixbevex.chat.coreui.entity.ChatConversationHeader
import com.ixbevex.coreentity.entity.contact.Contact
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

// Moxy resolves the view state class by this exact name
open class `ChatShareView$$State` : MvpViewState<ChatShareView>(), ChatShareView {

    override fun showSynchronizing(isShow: Boolean) {

        val command = ShowSynchronizingCommand(isShow)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached and the early return below is taken.
        viewCommands.beforeApply(command)

        // With no view attached, forwarding and afterApply are skipped, and the queued command
        // waits to be replayed on the next attach.
        if (hasNotView()) return

        views.forEach {
            it.showSynchronizing(isShow)
        }

        // afterApply runs only after every attached view has received the call.
        viewCommands.afterApply(command)
    }

    override fun showRequestReadContactsPermission() {
        val command = ShowRequestReadContactsPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRequestReadContactsPermission()
        }

        viewCommands.afterApply(command)
    }

    override fun showNoData() {
        val command = ShowNoDataCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNoData()
        }

        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Hide and show progress are separate command classes, so neither removes the other. After
     * show, hide, show, the queue holds hide then show, and a reattached view ends up showing
     * progress.
     */
    override fun hideSharingProgress() {
        val command = HideSharingProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideSharingProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showData(
        contacts: List<Contact>,
        conversations: List<ChatConversationHeader>
    ) {
        // The command holds the two list references it is given, and the view receives those same
        // references when the command is replayed.
        val command = ShowDataCommand(contacts, conversations)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showData(
                contacts,
                conversations
            )
        }

        viewCommands.afterApply(command)
    }

    override fun showSharingProgress() {
        val command = ShowSharingProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSharingProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string matches the interface method name. apply replays the stored isShow value onto
     * a view that attaches later.
     */
    open inner class ShowSynchronizingCommand(val isShow: Boolean)
        : ViewCommand<ChatShareView>("showSynchronizing", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChatShareView) {
            view.showSynchronizing(isShow)
        }
    }

    open inner class ShowRequestReadContactsPermissionCommand
        : ViewCommand<ChatShareView>("showRequestReadContactsPermission", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChatShareView) {
            view.showRequestReadContactsPermission()
        }
    }

    open inner class ShowNoDataCommand
        : ViewCommand<ChatShareView>("showNoData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChatShareView) {
            view.showNoData()
        }
    }

    open inner class ShowLoadingCommand
        : ViewCommand<ChatShareView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChatShareView) {
            view.showLoading()
        }
    }

    open inner class HideSharingProgressCommand
        : ViewCommand<ChatShareView>("hideSharingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChatShareView) {
            view.hideSharingProgress()
        }
    }

    /**
     * Only the latest ShowDataCommand stays queued. A reattached view therefore receives the most
     * recent contacts and conversations, not every earlier update.
     */
    open inner class ShowDataCommand(
        val contacts: List<Contact>,
        val conversations: List<ChatConversationHeader>
    ): ViewCommand<ChatShareView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChatShareView) {
            view.showData(
                contacts,
                conversations
            )
        }
    }

    open inner class ShowSharingProgressCommand
        : ViewCommand<ChatShareView>("showSharingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChatShareView) {
            view.showSharingProgress()
        }
    }
}
