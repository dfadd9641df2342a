/*
 * Forwards each GroupConversationAddMemberView call to the attached views and queues it as a
 * replayable command. Each method follows the same order. It builds the command, lets the queue
 * apply AddToEndSingle, returns early when no view is attached, calls every view, and finally
 * reports the command as applied. Because each method has its own command type, commands from
 * different methods coexist in the queue and are replayed in the order they were last called.
 */
package com.ixbevex.chat.presentation.conversationinfo.addmember

import com.ixbevex.coreentity.entity.contact.Contact
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `GroupConversationAddMemberView$$State`: MvpViewState<GroupConversationAddMemberView>(), GroupConversationAddMemberView {
    /**
     * Keeps the contact list reference so that a replay shows the same contacts.
     */
    inner class ShowDataCommand(
        val contacts: List<Contact>
    ) : ViewCommand<GroupConversationAddMemberView>(
        "showData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: GroupConversationAddMemberView) {
            view.showData(contacts)
        }
    }

    override fun showData(contacts: List<Contact>) {
        val command = ShowDataCommand(contacts)
        // AddToEndSingle drops only older commands of this same type. For example, a queue of
        // showData, showLoading becomes showLoading, showData after this call, so a reattached
        // view ends on the list.
        viewCommands.beforeApply(command)

        // Without a view, the queued command is what a later attach will replay.
        if (hasNotView()) return

        views.forEach {
            it.showData(contacts)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand : ViewCommand<GroupConversationAddMemberView>(
        "showLoading", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: GroupConversationAddMemberView) {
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
     * Keeps the flag, so the last value passed, true or false, is what a reattached view receives.
     */
    inner class ShowSynchronizingCommand(val isShow: Boolean) : ViewCommand<GroupConversationAddMemberView>(
        "showSynchronizing", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: GroupConversationAddMemberView) {
            view.showSynchronizing(isShow)
        }
    }

    override fun showSynchronizing(isShow: Boolean) {
        val command = ShowSynchronizingCommand(isShow)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSynchronizing(isShow)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoContactsCommand : ViewCommand<GroupConversationAddMemberView>(
        "showNoContacts", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: GroupConversationAddMemberView) {
            view.showNoContacts()
        }
    }

    override fun showNoContacts() {
        val command = ShowNoContactsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showNoContacts()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowRequestReadContactsPermissionCommand : ViewCommand<GroupConversationAddMemberView>(
        "showRequestReadContactsPermission", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: GroupConversationAddMemberView) {
            view.showRequestReadContactsPermission()
        }
    }

    override fun showRequestReadContactsPermission() {
        // This request is queued like the others, so it is shown again whenever a view reattaches
        // until a newer call of the same type replaces it.
        val command = ShowRequestReadContactsPermissionCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRequestReadContactsPermission()
        }

        viewCommands.afterApply(command)
    }
}
