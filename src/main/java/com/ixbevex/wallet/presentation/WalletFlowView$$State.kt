/*
 * Records each WalletFlowView call as a command in Moxy's view-command queue before passing it to
 * every attached view. With the one-execution strategy, a command stays queued while no view is
 * attached, so a view that attaches later still receives it once. After delivery to the attached
 * views, afterApply drops it.
 */
package com.ixbevex.wallet.presentation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `WalletFlowView$$State` : MvpViewState<WalletFlowView>(), WalletFlowView {

    override fun showGuestMode() {
        val command = ShowGuestModeCommand()
        // The command is queued first so the call is not lost if no view is attached yet.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showGuestMode()
        }

        viewCommands.afterApply(command)
    }

    override fun showWallet() {
        val command = ShowWalletCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showWallet()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowWalletCommand : ViewCommand<WalletFlowView>(
        "showWallet",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: WalletFlowView) {
            view.showWallet()
        }
    }

    inner class ShowGuestModeCommand : ViewCommand<WalletFlowView>(
        "showGuestMode",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: WalletFlowView) {
            view.showGuestMode()
        }
    }
}
