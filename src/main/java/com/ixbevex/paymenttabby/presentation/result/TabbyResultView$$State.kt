/*
 * Relays the result screen's calls to attached views and records them for views that attach later,
 * with different strategies. showState keeps only the newest state in the queue, while
 * showProgress is never stored, so a later view gets the last state but no progress change.
 */
package com.ixbevex.paymenttabby.presentation.result

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

open class `TabbyResultView$$State` : MvpViewState<TabbyResultView>(), TabbyResultView {

    override fun showProgress(isShow: Boolean) {
        val command = ShowProgressCommand(isShow)
        viewCommands.beforeApply(command)
        // With no view attached the method returns early. A showState command then stays queued
        // for replay, whereas a showProgress call made at this point is lost.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showProgress(isShow)
        }
        viewCommands.afterApply(command)
    }

    override fun showState(state: TabbyResultView.State) {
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

    inner class ShowProgressCommand internal constructor(@JvmField val isShow: Boolean) :
        ViewCommand<TabbyResultView>("showProgress", SkipStrategy::class.java) {
        override fun apply(view: TabbyResultView) {
            view.showProgress(isShow)
        }
    }

    inner class ShowStateCommand internal constructor(@JvmField val state: TabbyResultView.State) :
        ViewCommand<TabbyResultView>("showState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TabbyResultView) {
            view.showState(state)
        }
    }

}
