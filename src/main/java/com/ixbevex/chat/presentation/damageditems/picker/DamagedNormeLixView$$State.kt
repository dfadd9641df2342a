/*
 * Moxy view state for the damaged-items photo screen. Each call is queued as a command through
 * viewCommands before any view is touched, forwarded to the attached views, and then finished with
 * afterApply. When no view is attached, the method returns after queuing, so the command waits for
 * the next attach. Content and progress keep only their latest call; the exit confirmation is
 * one-shot.
 */
package com.ixbevex.chat.presentation.damageditems.picker

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `DamagedNormeLixView$$State` : MvpViewState<DamagedNormeLixView>(), DamagedNormeLixView {

    override fun showContent(photos: List<String>) {
        val command = ShowContentCommand(photos)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showContent(photos)
        }
        viewCommands.afterApply(command)
    }

    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showProgress(isShow)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A confirmation requested while no view is attached is shown once on the next attach and then
     * dropped, so it does not reappear on later reattachments.
     */
    override fun showExitConfirmation() {
        val command = ShowExitConfirmationCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach {
            it.showExitConfirmation()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowContentCommand(val photos: List<String>) : ViewCommand<DamagedNormeLixView>(
            "showContent",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DamagedNormeLixView) {
            view.showContent(photos)
        }
    }

    /**
     * Because commands share this tag, showProgress(false) replaces a queued showProgress(true),
     * and a reattached view is not left showing progress.
     */
    inner class ShowProgressCommand(val isShow: Boolean) : ViewCommand<DamagedNormeLixView>(
            "showProgress",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DamagedNormeLixView) {
            view.showProgress(isShow)
        }
    }

    inner class ShowExitConfirmationCommand : ViewCommand<DamagedNormeLixView>(
            "showExitConfirmation",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: DamagedNormeLixView) {
            view.showExitConfirmation()
        }
    }
}
