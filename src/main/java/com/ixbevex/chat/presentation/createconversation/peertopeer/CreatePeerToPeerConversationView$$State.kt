/*
 * Records and forwards every call the create-conversation presenter makes on its view, so the
 * latest screen state survives while no view is attached. Each override wraps its arguments in an
 * inner command, hands it to the Moxy command queue before touching any view, forwards it to each
 * attached view, and then lets the queue finish it. Commands queued while no view is attached are
 * replayed by the base class when a view attaches. Every command uses AddToEndSingleStrategy
 * except the share invite, which uses OneExecutionStateStrategy.
 */
package com.ixbevex.chat.presentation.createconversation.peertopeer

import com.ixbevex.coreentity.entity.contact.Contact
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CreatePeerToPeerConversationView$$State` : MvpViewState<CreatePeerToPeerConversationView>(),
    CreatePeerToPeerConversationView {

    /**
     * Every override below follows this order: beforeApply runs first, so the command is queued
     * even when hasNotView() returns early. In that case afterApply is skipped and the command
     * stays in the queue for replay.
     */
    override fun showData(contacts: List<Contact>) {
        val command = ShowDataCommand(contacts)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showData(contacts)
        }
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showLoading()
        }
        viewCommands.afterApply(command)
    }

    override fun showEmptyState() {
        val command = ShowEmptyStateCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showEmptyState()
        }
        viewCommands.afterApply(command)
    }

    override fun showSynchronizing(isShow: Boolean) {
        val command = ShowSynchronizingCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showSynchronizing(isShow)
        }
        viewCommands.afterApply(command)
    }

    override fun showRequestReadContactsPermission() {
        val command = ShowRequestReadContactsPermissionCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showRequestReadContactsPermission()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Invite sharing is a one-shot command. It goes to the views attached now or, if there are
     * none, to the next view that attaches, and it is then removed instead of being replayed
     * again.
     */
    override fun showShareInvite(inviteUrl: String) {
        val command = ShowShareInviteCommand(inviteUrl)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showShareInvite(inviteUrl)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy matches commands by this tag string. Queuing a new showData removes
     * any earlier command with the same tag, so only the latest contact list is replayed.
     */
    inner class ShowDataCommand(val contacts: List<Contact>) : ViewCommand<CreatePeerToPeerConversationView>(
            "showData",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreatePeerToPeerConversationView) {
            view.showData(contacts)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<CreatePeerToPeerConversationView>(
            "showLoading",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreatePeerToPeerConversationView) {
            view.showLoading()
        }
    }

    inner class ShowEmptyStateCommand : ViewCommand<CreatePeerToPeerConversationView>(
            "showEmptyState",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreatePeerToPeerConversationView) {
            view.showEmptyState()
        }
    }

    /**
     * A later showSynchronizing(false) replaces an earlier showSynchronizing(true) in the queue,
     * so a reattached view sees only the final flag.
     */
    inner class ShowSynchronizingCommand(val isShow: Boolean) : ViewCommand<CreatePeerToPeerConversationView>(
            "showSynchronizing",
            AddToEndSingleStrategy::class.java

    ) {
        override fun apply(view: CreatePeerToPeerConversationView) {
            view.showSynchronizing(isShow)
        }
    }

    inner class ShowRequestReadContactsPermissionCommand : ViewCommand<CreatePeerToPeerConversationView>(
            "showRequestReadContactsPermission",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreatePeerToPeerConversationView) {
            view.showRequestReadContactsPermission()
        }
    }

    inner class ShowShareInviteCommand(val inviteUrl: String) : ViewCommand<CreatePeerToPeerConversationView>(
            "showShareInvite",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: CreatePeerToPeerConversationView) {
            view.showShareInvite(inviteUrl)
        }
    }
}
