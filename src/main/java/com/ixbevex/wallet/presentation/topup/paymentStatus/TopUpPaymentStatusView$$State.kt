/*
 * Queues progress and payment-state calls for replay and forwards them to attached views.
 * showState uses AddToEndSingleStrategy, keeping only the newest state command. showProgress and
 * hideProgress share the tag "content" under AddToEndSingleTagStrategy, so each replaces the other
 * in the queue: after showProgress then hideProgress, only hideProgress is replayed to a newly
 * attached view.
 */
package com.ixbevex.wallet.presentation.topup.paymentStatus

import com.ixbevex.wallet.entity.TopUpPaymentState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

internal class `TopUpPaymentStatusView$$State` : MvpViewState<TopUpPaymentStatusView>(), TopUpPaymentStatusView {
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        // Returning here still leaves the command queued, since beforeApply already ran.
        if (hasNotView()) return
        views.forEach { it.showProgress() }
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideProgress() }
        viewCommands.afterApply(command)
    }

    override fun showState(state: TopUpPaymentState) {
        val command = ShowStateCommand(state)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showState(state) }
        viewCommands.afterApply(command)
    }

    inner class ShowStateCommand(@JvmField val state: TopUpPaymentState) : ViewCommand<TopUpPaymentStatusView>("showState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TopUpPaymentStatusView) {
            view.showState(state)
        }
    }

    /**
     * Shares its tag with ShowProgressCommand, so whichever of the two was called last wins on
     * replay.
     */
    inner class HideProgressCommand : ViewCommand<TopUpPaymentStatusView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: TopUpPaymentStatusView) {
            view.hideProgress()
        }
    }

    inner class ShowProgressCommand : ViewCommand<TopUpPaymentStatusView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: TopUpPaymentStatusView) {
            view.showProgress()
        }
    }
}
