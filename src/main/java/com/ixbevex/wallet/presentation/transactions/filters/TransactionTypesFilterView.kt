/*
 * Declares the filter dialog's only command, which takes the available types and the selected set;
 * only the latest call is kept for replay.
 */
package com.ixbevex.wallet.presentation.transactions.filters

import com.ixbevex.coreentity.entity.wallet.TransactionType
import com.ixbevex.coreentity.entity.wallet.WalletTransactionType
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface TransactionTypesFilterView : MvpView {
    @AddToEndSingle
    fun showTransactionTypes(selectedTypes: Set<TransactionType>, types: List<WalletTransactionType>)
}
