/*
 * Implements ShareView by wrapping each call in a command. The command goes to
 * viewCommands.beforeApply, then to every attached view, then to afterApply. If no view is
 * attached, the call stops after beforeApply, so the command waits in the queue until a view
 * attaches. Each command class holds the call's arguments and the strategy that decides whether it
 * is kept.
 */
package com.ixbevex.chatshare.presentation.sharedialog

import com.ixbevex.chat.coreui.entity.ChatConversation
import com.ixbevex.chatshare.model.store.ShareDataStore
import com.ixbevex.coreentity.entity.contact.Contact
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

// Records every view call as a command so it can be replayed to views attached later.
internal class `ShareView$$State` : MvpViewState<ShareView>(), ShareView {

    override fun prepareUi(shareData: ShareDataStore.Data, shareUrl: String) {
        val command = PrepareUiCommand(shareData, shareUrl)
        // The command is recorded before the view check so it is queued even when detached. Under
        // AddToEndSingle, an earlier prepareUi is dropped, so only the newest arguments replay.
        viewCommands.beforeApply(command)

        // With no view attached, the queued command is applied later on attach.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.prepareUi(shareData, shareUrl)
        }
        // AddToEndSingle removes nothing here, so this command still replays to later views.
        viewCommands.afterApply(command)
    }

    override fun showLoadingFriends() {

        val command = ShowLoadingFriendsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showLoadingFriends()
        }
        viewCommands.afterApply(command)
    }

    override fun showShareWithFriends(
        contacts: List<Contact>,
        isUploadContactsAllowed: Boolean,
        conversations: List<ChatConversation>,
    ) {
        val command = ShowShareWithFriendsCommand(contacts, isUploadContactsAllowed, conversations)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showShareWithFriends(contacts, isUploadContactsAllowed, conversations)
        }
        viewCommands.afterApply(command)
    }

    override fun hideShareWithFriends() {
        // This is a different command from showShareWithFriends, so both stay queued. If show is
        // called and then hide, replay shows the list and then hides it.
        val command = HideShareWithFriendsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideShareWithFriends()
        }
        viewCommands.afterApply(command)
    }

    override fun close() {
        val command = CloseCommand()
        // The command is queued before the check, so a close issued while detached reaches the
        // next attached view.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { it.close() }
        // For one-execution commands, afterApply removes the command from the queue, so close is
        // not replayed.
        viewCommands.afterApply(command)
    }

    /**
     * The fields keep the original arguments so apply can repeat the exact call on each view
     * during replay.
     */
    inner class PrepareUiCommand(val shareData: ShareDataStore.Data, val shareUrl: String) :
        ViewCommand<ShareView>("prepareUi", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShareView?) {
            // apply requires a non-null view; a null view throws here.
            view!!.prepareUi(shareData, shareUrl)
        }
    }

    inner class ShowLoadingFriendsCommand :
        ViewCommand<ShareView>("showLoadingFriends", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShareView?) {
            view!!.showLoadingFriends()
        }
    }

    inner class ShowShareWithFriendsCommand(
        val contacts: List<Contact>,
        val isUploadContactsAllowed: Boolean,
        val conversations: List<ChatConversation>,
    ) : ViewCommand<ShareView>("showShareWithFriends", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShareView?) {
            view!!.showShareWithFriends(contacts, isUploadContactsAllowed, conversations)
        }
    }

    inner class HideShareWithFriendsCommand :
        ViewCommand<ShareView>("hideShareWithFriends", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShareView?) {
            view!!.hideShareWithFriends()
        }
    }

    /**
     * Unlike the other commands, this one uses OneExecutionStateStrategy.
     */
    inner class CloseCommand : ViewCommand<ShareView>("close", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ShareView?) {
            view!!.close()
        }
    }
}
