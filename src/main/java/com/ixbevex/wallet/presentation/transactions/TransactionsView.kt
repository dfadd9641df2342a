/*
 * Defines what the transaction history screen can be told to show, from the paged list and its
 * loading states to the filter pickers and a single transaction's details. The annotation on each
 * method picks how the matching view state keeps that call for views that attach later.
 */
package com.ixbevex.wallet.presentation.transactions

import com.ixbevex.coreentity.entity.wallet.TransactionType
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreentity.entity.wallet.WalletTransactionType
import com.ixbevex.wallet.ui.wallet.transactionlist.TransactionsLoadingState
import com.ixbevex.wallet.utils.ErrorViewBinder
import java.time.LocalDate
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

internal interface TransactionsView : MvpView {
    /**
     * AddToEndSingle keeps only the latest call of this method for replay, so a reattached view
     * gets the newest list rather than every update.
     */
    @AddToEndSingle
    fun showWalletTransactions(
        transactions: List<WalletTransaction>,
        loadNextPageState: TransactionsLoadingState,
        selectedFiltersCount: Int,
        startDate: LocalDate?,
        endDate: LocalDate?
    )

    @AddToEndSingle
    fun showFullScreenLoadingShimmer()

    @AddToEndSingle
    fun showFullScreenLoadingError(errorViewBinder: ErrorViewBinder)

    @AddToEndSingle
    fun showTransactionTypesSelector(
        selectedFiltersSet: Set<TransactionType>,
        types: List<WalletTransactionType>,
    )

    /**
     * OneExecution shows the details once per call and does not replay them after a view is
     * recreated.
     */
    @OneExecution
    fun showTransactionInfo(walletTransaction: WalletTransaction)

    @AddToEndSingle
    fun showDateSelector()

    @AddToEndSingle
    fun showRefreshing(isShowRefreshing: Boolean)

    @AddToEndSingle
    fun showTransactionsEmptyListWarning(emptyListWarning: TransactionsEmptyListWarning?)
}
