/*
 * Declares the dialog's only view command. AddToEndSingle keeps only the latest
 * showTransactionInfo call for replay when a view attaches.
 */
package com.ixbevex.wallet.presentation.transactions.info

import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface TransactionInfoDialogView : MvpView {
    @AddToEndSingle
    fun showTransactionInfo(transaction: WalletTransaction)
}
