/*
 * Records MissingItemsDialogView calls and forwards them to attached views. renderState is kept as
 * a single latest command, so a reattached dialog shows the newest State. closeDialog uses
 * OneExecutionStateStrategy and is discarded once a view has received it.
 */
package com.ixbevex.chat.presentation.missingitems

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MissingItemsDialogView$$State` : MvpViewState<MissingItemsDialogView>(),
        MissingItemsDialogView {

    override fun renderState(state: MissingItemsDialogView.State) {
        val command = RenderStateCommand(state)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.renderState(state) }

        viewCommands.afterApply(command)
    }

    inner class RenderStateCommand(@JvmField val state: MissingItemsDialogView.State) :
            ViewCommand<MissingItemsDialogView>("renderState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MissingItemsDialogView) = view.renderState(state)
    }

    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped, so the close command stays queued and runs
        // when a view attaches.
        if (hasNotView()) return

        views.forEach { it.closeDialog() }

        viewCommands.afterApply(command)
    }

    inner class CloseDialogCommand :
            ViewCommand<MissingItemsDialogView>("closeDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MissingItemsDialogView) {
            view.closeDialog()
        }

    }

}
