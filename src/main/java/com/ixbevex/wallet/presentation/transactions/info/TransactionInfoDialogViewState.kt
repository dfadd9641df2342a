/*
 * A view-state proxy that turns each showTransactionInfo call into a command and forwards it to
 * every attached view. The command queue keeps the command so it can be replayed later.
 */
package com.ixbevex.wallet.presentation.transactions.info

import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `TransactionInfoDialogView$$State` : MvpViewState<TransactionInfoDialogView>(), TransactionInfoDialogView {

    override fun showTransactionInfo(transaction: WalletTransaction) {
        val command = ShowTransactionInfoCommand(transaction)
        // The command is queued before the no-view check, so a call made while no view is attached
        // is still replayed when one attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showTransactionInfo(transaction)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTransactionInfoCommand(val transaction: WalletTransaction) : ViewCommand<TransactionInfoDialogView>(
        "showTransactionInfo", AddToEndSingleStrategy::class.java
    ) {

        /**
         * Used during replay to re-send the stored transaction to a newly attached view.
         */
        override fun apply(view: TransactionInfoDialogView) {
            view.showTransactionInfo(transaction)
        }
    }
}
