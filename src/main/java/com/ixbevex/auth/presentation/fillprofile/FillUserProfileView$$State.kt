/*
 * Records each FillUserProfileView call as a command in the view-command queue, then forwards it
 * to every attached view, so a view that attaches later replays the queued calls. Under
 * AddToEndSingleStrategy, a new command replaces any earlier one of the same kind, so only the
 * latest avatar and error update stay queued.
 */
package com.ixbevex.auth.presentation.fillprofile

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `FillUserProfileView$$State` : MvpViewState<FillUserProfileView>(), FillUserProfileView {
    override fun showAvatar(photo: String?) {
        val command = ShowAvatarCommand(photo)
        viewCommands.beforeApply(command)

        // The command is queued before this check, so with no view attached the call still reaches
        // the next view that attaches.
        if (hasNotView()) return

        views.forEach { it.showAvatar(photo) }
        viewCommands.afterApply(command)
    }

    override fun updateAfterError() {
        val command = UpdateAfterErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateAfterError() }
        viewCommands.afterApply(command)
    }

    inner class UpdateAfterErrorCommand internal constructor() : ViewCommand<FillUserProfileView>("updateAfterError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FillUserProfileView) {
            view.updateAfterError()
        }
    }

    inner class ShowAvatarCommand internal constructor(val photo: String?) : ViewCommand<FillUserProfileView>("showAvatar", AddToEndSingleStrategy::class.java) {
        /**
         * photo is held in the command so a replay passes the same value, including null.
         */
        override fun apply(view: FillUserProfileView) {
            view.showAvatar(photo)
        }
    }
}
