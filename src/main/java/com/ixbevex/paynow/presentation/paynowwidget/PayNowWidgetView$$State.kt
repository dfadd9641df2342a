/*
 * Buffers showState calls for PayNowWidgetView and forwards them to attached views, queuing the
 * command before checking for views so that a view attaching later still receives it.
 */
package com.ixbevex.paynow.presentation.paynowwidget

import com.ixbevex.paynow.entity.PayNowState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PayNowWidgetView$$State` : MvpViewState<PayNowWidgetView>(), PayNowWidgetView {
    override fun showState(state: PayNowState) {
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

    /**
     * Under AddToEndSingleStrategy only the latest state stays in the queue, so replay shows the
     * newest PayNowState.
     */
    inner class ShowStateCommand(val state: PayNowState) :
        ViewCommand<PayNowWidgetView>("showState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PayNowWidgetView) {
            view.showState(state)
        }
    }
}
