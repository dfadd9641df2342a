/*
 * Queues the single showSuccessVote call under the one-execution strategy and forwards it to
 * attached views. afterApply then drops it so it is not shown again.
 */
package com.ixbevex.auth.presentation.comingsoon

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

internal class `ComingSoonView$$State` : MvpViewState<ComingSoonView>(),
    ComingSoonView {

    inner class ShowSuccessVoteCommand : ViewCommand<ComingSoonView>(
        "showSuccessVote", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ComingSoonView) {
            view.showSuccessVote()
        }
    }

    override fun showSuccessVote() {
        ShowSuccessVoteCommand().apply {
            viewCommands.beforeApply(this)

            // If no view is attached, the command stays queued until one attaches.
            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.showSuccessVote()
            }

            viewCommands.afterApply(this)
        }
    }
}
