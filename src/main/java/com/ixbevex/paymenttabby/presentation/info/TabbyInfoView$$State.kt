/*
 * Sends the info screen's showState calls to every view attached to the presenter and records each
 * call in the command queue first. A view that attaches later then has the queued command replayed
 * to it.
 */
package com.ixbevex.paymenttabby.presentation.info

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `TabbyInfoView$$State` : MvpViewState<TabbyInfoView>(), TabbyInfoView {

    override fun showState(state: TabbyInfoView.State) {
        val command = ShowStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showState(state)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowStateCommand internal constructor(@JvmField val state: TabbyInfoView.State) :
        ViewCommand<TabbyInfoView>("showState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TabbyInfoView) {
            view.showState(state)
        }
    }

}
