/*
 * Queues the filter dialog's single command and forwards it to attached views. With
 * AddToEndSingle, a view that attaches later receives only the most recent types and selection.
 */
package com.ixbevex.wallet.presentation.transactions.filters

import com.ixbevex.coreentity.entity.wallet.TransactionType
import com.ixbevex.coreentity.entity.wallet.WalletTransactionType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `TransactionTypesFilterView$$State` : MvpViewState<TransactionTypesFilterView>(), TransactionTypesFilterView {
    override fun showTransactionTypes(selectedTypes: Set<TransactionType>, types: List<WalletTransactionType>) {
        val command = ShowTransactionTypesCommand(selectedTypes, types)
        viewCommands.beforeApply(command)
        // Without a view the command stays queued and is applied on attach, because afterApply is
        // not reached.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.showTransactionTypes(selectedTypes, types)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowTransactionTypesCommand(val selectedTypes: Set<TransactionType>, val types: List<WalletTransactionType>) : ViewCommand<TransactionTypesFilterView>(
        "showTransactionTypes",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TransactionTypesFilterView) {
            view.showTransactionTypes(selectedTypes,  types)
        }
    }
}
