/*
 * Forwards CreateGroupConversationView calls to attached views and keeps each one as a command for
 * replay. Every method queues its command before checking for views. That way a detached screen
 * still gets the latest state on attach.
 */
package com.ixbevex.chat.presentation.createconversation.group

import com.ixbevex.coreentity.entity.contact.Contact
import com.ixbevex.coreentity.entity.user.UserProfile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `CreateGroupConversationView$$State`: MvpViewState<CreateGroupConversationView>(), CreateGroupConversationView {
    /**
     * Keeps the flag value for replay.
     */
    inner class ShowSynchronizingCommand(val isShow: Boolean) : ViewCommand<CreateGroupConversationView>(
        "showSynchronizing", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateGroupConversationView) {
            view.showSynchronizing(isShow)
        }
    }

    override fun showSynchronizing(isShow: Boolean) {
        val command = ShowSynchronizingCommand(isShow)
        // Queuing happens before the view check, so a showSynchronizing made while detached
        // replaces any earlier one and is delivered on attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSynchronizing(isShow)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<CreateGroupConversationView>(
        "showLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateGroupConversationView) {
            view.showLoading()
        }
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
     * Keeps both arguments so that a replay calls showData with the same profile and list.
     */
    inner class ShowDataCommand(
        val userProfile: UserProfile,
        val contacts: List<Contact>
    ) : ViewCommand<CreateGroupConversationView>(
        "showData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CreateGroupConversationView) {
            view.showData(userProfile, contacts)
        }
    }

    override fun showData(userProfile: UserProfile, contacts: List<Contact>) {
        val command = ShowDataCommand(userProfile, contacts)
        viewCommands.beforeApply(command)

        // Loading and data are different command types, so both can stay queued. Their order after
        // AddToEndSingle decides which one a reattached view shows last.
        if (hasNotView()) return

        views.forEach {
            it.showData(userProfile, contacts)
        }

        viewCommands.afterApply(command)
    }
}
