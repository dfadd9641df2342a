/*
 * Lets a screen keep its state when views are detached and reattached, by storing commands in
 * viewCommands as well as calling the views. Each method builds its command and lets the strategy
 * update the stored queue in beforeApply. It then calls every attached view and lets the strategy
 * finish in afterApply. The five AddToEndSingle commands each keep only their latest instance,
 * while the invite command is kept only until a view has run it.
 */
package com.ixbevex.delivery.presentation.delivertofriend

import com.ixbevex.coreentity.entity.contact.Contact
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records each view call as a command and forwards it to the attached views.
class `SelectDeliveryFriendView$$State` : MvpViewState<SelectDeliveryFriendView>(),
    SelectDeliveryFriendView {

    /**
     * Calling showData with list A and then list B leaves only the B command queued, because
     * AddToEndSingleStrategy removes the earlier command of the same class before appending.
     */
    override fun showData(contacts: List<Contact>) {
        val command = ShowDataCommand(contacts)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and afterApply is skipped; Moxy applies
        // the queue when a view attaches.
        if (hasNotView()) return
        for (view in views) view.showData(contacts)
        viewCommands.afterApply(command)
    }
    inner class ShowDataCommand(val contacts: List<Contact>) : ViewCommand<SelectDeliveryFriendView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectDeliveryFriendView) = view.showData(contacts)
    }

    /**
     * showData, showLoading and showEmptyState are different command classes, so none replaces
     * another, and a reattached view receives each one, ordered by their latest calls.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showLoading()
        viewCommands.afterApply(command)
    }
    inner class ShowLoadingCommand : ViewCommand<SelectDeliveryFriendView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectDeliveryFriendView) = view.showLoading()
    }

    override fun showEmptyState() {
        val command = ShowEmptyStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showEmptyState()
        viewCommands.afterApply(command)
    }
    inner class ShowEmptyStateCommand : ViewCommand<SelectDeliveryFriendView>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectDeliveryFriendView) = view.showEmptyState()
    }

    override fun showSynchronizing(isShow: Boolean) {
        val command = ShowSynchronizingCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showSynchronizing(isShow)
        viewCommands.afterApply(command)
    }
    inner class ShowSynchronizingCommand(val isShow: Boolean) : ViewCommand<SelectDeliveryFriendView>("showSynchronizing", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectDeliveryFriendView) = view.showSynchronizing(isShow)
    }

    override fun showRequestReadContactsPermission() {
        val command = ShowRequestReadContactsPermissionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showRequestReadContactsPermission()
        viewCommands.afterApply(command)
    }
    inner class ShowRequestReadContactsPermissionCommand : ViewCommand<SelectDeliveryFriendView>("showRequestReadContactsPermission", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SelectDeliveryFriendView) = view.showRequestReadContactsPermission()
    }

    /**
     * OneExecutionStateStrategy removes this command in afterApply, so a shared invite is never
     * replayed; one sent while detached waits and runs once on the next attach.
     */
    override fun showShareInvite(inviteUrl: String) {
        val command = ShowShareInviteCommand(inviteUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showShareInvite(inviteUrl)
        viewCommands.afterApply(command)
    }
    inner class ShowShareInviteCommand(val inviteUrl: String) : ViewCommand<SelectDeliveryFriendView>("showShareInvite", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SelectDeliveryFriendView) = view.showShareInvite(inviteUrl)
    }
}
