/*
 * Moxy view-state proxy for the widget view. Each setWidgetState call is wrapped in a command and
 * queued under SingleStateStrategy, so it replaces earlier ones. The command is forwarded to any
 * attached views and replayed when a view attaches again.
 */
package com.ixbevex.alsalor.widgets.presentation.subscription

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SingleStateStrategy

// Moxy resolves the view state class by this exact name
class `AlsalorWithSubscriptionWidgetView$$State` : MvpViewState<AlsalorWithSubscriptionWidgetView>(),
    AlsalorWithSubscriptionWidgetView {

    override fun setWidgetState(newState: AlsalorWithSubscriptionWidgetState) {
        val command = SetWidgetStateCommand(newState)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and reaches the view later through
        // apply.
        if (hasNotView()) return

        views.forEach {
            it.setWidgetState(newState)
        }

        viewCommands.afterApply(command)
    }

    inner class SetWidgetStateCommand internal constructor(
        @JvmField val newState: AlsalorWithSubscriptionWidgetState
    ) : ViewCommand<AlsalorWithSubscriptionWidgetView>(
        "setWidgetState",
        SingleStateStrategy::class.java
    ) {
        override fun apply(view: AlsalorWithSubscriptionWidgetView) {
            view.setWidgetState(newState)
        }
    }
}
