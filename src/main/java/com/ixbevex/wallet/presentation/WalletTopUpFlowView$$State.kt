/*
 * Queues each top-up flow view call as a one-execution command, then passes it to every attached
 * view and drops it with afterApply. If no view is attached, the method returns early and the
 * command stays queued, so the next view to attach receives it once through the command's apply.
 */
package com.ixbevex.wallet.presentation

import com.ixbevex.wallet.ui.topup.paymentStatus.TopUpPaymentStatusFeature
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `WalletTopUpFlowView$$State` : MvpViewState<WalletTopUpFlowView>(), WalletTopUpFlowView {

    override fun showGuestMode() {
        val command = ShowGuestModeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showGuestMode()
        }

        viewCommands.afterApply(command)
    }

    override fun showMainFlow() {
        val command = ShowMainFlowCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showMainFlow()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the args object, so a deferred replay delivers the same
     * instance.
     */
    override fun showPaymentStatus(args: TopUpPaymentStatusFeature.Arguments) {
        val command = ShowPaymentStatusCommand(args)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showPaymentStatus(args)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Holds args so that a view attaching after a detached showPaymentStatus call still receives
     * showPaymentStatus with them.
     */
    inner class ShowPaymentStatusCommand(
        val args: TopUpPaymentStatusFeature.Arguments
    ) : ViewCommand<WalletTopUpFlowView>(
        "showPaymentStatus",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: WalletTopUpFlowView) {
            view.showPaymentStatus(args)
        }
    }

    /**
     * Each command has its own name tag, so queued guest-mode and main-flow commands can be told
     * apart.
     */
    inner class ShowMainFlowCommand : ViewCommand<WalletTopUpFlowView>(
        "showMainFlow",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: WalletTopUpFlowView) {
            view.showMainFlow()
        }
    }

    inner class ShowGuestModeCommand : ViewCommand<WalletTopUpFlowView>(
        "showGuestMode",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: WalletTopUpFlowView) {
            view.showGuestMode()
        }
    }
}
