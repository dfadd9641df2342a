/*
 * Wraps each renderState call in a RenderCommand, records it in the Moxy command queue, then
 * forwards the state to every attached view. Views attached later get the recorded command
 * replayed.
 */
package com.ixbevex.chat.presentation.order

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

open class `OrderView$$State` : MvpViewState<OrderView>(), OrderView {
    override fun renderState(state: OrderView.ViewState) {
        val command = RenderCommand(state)
        // SingleStateStrategy makes the queue keep only this newest command, so a reattached view
        // receives just the latest state.
        viewCommands.beforeApply(command)
        if (hasNotView())
            return
        views.forEach { it.renderState(state) }
        viewCommands.afterApply(command)
    }

    inner class RenderCommand(
        val state: OrderView.ViewState
    ) : ViewCommand<OrderView>("renderState", SingleStateStrategy::class.java) {
        override fun apply(view: OrderView) = view.renderState(state)
    }
}
