/*
 * Moxy view state for PermissionDeniedView. It records the rationale command, forwards it to every
 * attached view, and keeps it queued so that views attaching later get it replayed.
 */
package com.ixbevex.permissiondenied.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class PermissionDeniedViewState :
    MvpViewState<PermissionDeniedView>(),
    PermissionDeniedView {

    override fun showPermissionRationale() {
        val command = ShowPermissionRationaleCommand()
        // This runs before the no-view check, so the command is queued even when no view is
        // attached yet.
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        for (view in this.views) {
            view.showPermissionRationale()
        }

        this.viewCommands.afterApply(command)
    }


    /**
     * The name string and strategy class identify this command within the queue.
     */
    inner class ShowPermissionRationaleCommand :
        ViewCommand<PermissionDeniedView>("showPermissionRationale", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PermissionDeniedView) {
            view.showPermissionRationale()
        }
    }

}
