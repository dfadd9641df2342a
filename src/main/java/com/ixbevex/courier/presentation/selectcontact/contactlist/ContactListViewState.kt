/*
 * Implements the contact-list view by recording each call as a command in Moxy's command queue and
 * forwarding it to every attached view. Each method builds a command and hands it to the queue's
 * strategy before delivery. It returns early when no view is attached; otherwise it calls each
 * view and then notifies the queue. The inner command classes carry the arguments, so the queue
 * can replay them to views that attach later.
 */
package com.ixbevex.courier.presentation.selectcontact.contactlist

import com.ixbevex.coreentity.entity.contact.Contact
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ContactListView$$State` : MvpViewState<ContactListView>(), ContactListView {

    override fun showData(contacts: List<Contact>) {
        val command = ShowDataCommand(contacts)
        // beforeApply runs first so the command is queued by its strategy even when no view is
        // attached. With AddToEndSingle, an earlier command of the same kind is removed, so only
        // the latest contact list is replayed.
        viewCommands.beforeApply(command)

        // With no view attached, the call stops here and the queued command is delivered on the
        // next attach instead.
        if (hasNotView()) return

        for (view in views) view.showData(contacts)

        // afterApply lets the strategy act after delivery; for one-time strategies this is where
        // the command leaves the queue.
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showLoading()

        viewCommands.afterApply(command)
    }

    override fun showEmptyState() {
        val command = ShowEmptyStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showEmptyState()

        viewCommands.afterApply(command)
    }

    override fun showSynchronizing(isShow: Boolean) {
        val command = ShowSynchronizingCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showSynchronizing(isShow)

        viewCommands.afterApply(command)
    }

    override fun showRequestReadContactsPermission() {
        val command = ShowRequestReadContactsPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showRequestReadContactsPermission()

        viewCommands.afterApply(command)
    }

    override fun showShareInvite(inviteUrl: String) {
        val command = ShowShareInviteCommand(inviteUrl)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // The share invite stays queued only until delivered. If a view is attached, it is removed
        // after this loop; otherwise it waits for the first attach and is then dropped.
        for (view in views) view.showShareInvite(inviteUrl)

        viewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val contacts: List<Contact>): ViewCommand<ContactListView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactListView) {
            view.showData(contacts)
        }
    }

    inner class ShowLoadingCommand: ViewCommand<ContactListView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactListView) {
            view.showLoading()
        }
    }

    inner class ShowEmptyStateCommand: ViewCommand<ContactListView>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactListView) {
            view.showEmptyState()
        }
    }

    inner class ShowSynchronizingCommand(val isShow: Boolean): ViewCommand<ContactListView>("showSynchronizing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactListView) {
            view.showSynchronizing(isShow)
        }
    }

    inner class ShowRequestReadContactsPermissionCommand: ViewCommand<ContactListView>("showRequestReadContactsPermission", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactListView) {
            view.showRequestReadContactsPermission()
        }
    }

    inner class ShowShareInviteCommand(val inviteUrl: String): ViewCommand<ContactListView>("showShareInvite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactListView) {
            view.showShareInvite(inviteUrl)
        }
    }
}
