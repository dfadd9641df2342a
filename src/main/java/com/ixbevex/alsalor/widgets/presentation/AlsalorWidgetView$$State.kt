/*
 * Moxy view state that records each setWidgetState call as a command and forwards it to any
 * attached views. Under SingleStateStrategy, a newly attached view receives only the latest state.
 */
package com.ixbevex.alsalor.widgets.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

open class `AlsalorWidgetView$$State` : MvpViewState<AlsalorWidgetView>(), AlsalorWidgetView {

    override fun setWidgetState(newState: AlsalorWidgetState) {
        val command = SetWidgetStateCommand(newState)
        // The command is registered before checking for views, so a state set while detached is
        // still replayed later.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setWidgetState(newState)
        }
        viewCommands.afterApply(command)
    }

    inner class SetWidgetStateCommand internal constructor(
        val newState: AlsalorWidgetState
    ) : ViewCommand<AlsalorWidgetView>("setWidgetState", SingleStateStrategy::class.java) {
        override fun apply(view: AlsalorWidgetView) {
            view.setWidgetState(newState)
        }
    }
}
