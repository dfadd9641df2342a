/*
 * Sits between the transactions presenter and its attached views. Each interface call becomes a
 * command object that holds its arguments. The command is recorded in the queue, forwarded to
 * every attached view and then handed back to the queue. When a view attaches, Moxy replays the
 * queued commands, so the screen is restored without the presenter calling again. Each inner
 * command class pairs a tag, the method's name, with the strategy named by the interface
 * annotation.
 */
package com.ixbevex.wallet.presentation.transactions

import com.ixbevex.coreentity.entity.wallet.TransactionType
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreentity.entity.wallet.WalletTransactionType
import com.ixbevex.wallet.ui.wallet.transactionlist.TransactionsLoadingState
import com.ixbevex.wallet.utils.ErrorViewBinder
import java.time.LocalDate
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Implements the view interface itself, so the presenter calls it as if it were a view, and it
 * loops over the views attached through MvpViewState.
 */
internal class `TransactionsView$$State` : MvpViewState<TransactionsView>(), TransactionsView {
    override fun showWalletTransactions(
        transactions: List<WalletTransaction>,
        loadNextPageState: TransactionsLoadingState,
        selectedFiltersCount: Int,
        startDate: LocalDate?,
        endDate: LocalDate?
    ) {
        // Capturing the arguments lets the same call be replayed later on a view that attaches
        // afterward.
        val command =
            ShowWalletTransactionsCommand(transactions, loadNextPageState, selectedFiltersCount, startDate, endDate)
        // beforeApply lets the strategy edit the queue first: for AddToEndSingle, any earlier
        // showWalletTransactions command is removed and this one is appended, so only the newest
        // list is kept.
        viewCommands.beforeApply(command)
        // With no view attached the method stops here and leaves the command queued for replay;
        // afterApply is not reached, so nothing is dropped before a view has seen it.
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showWalletTransactions(transactions, loadNextPageState, selectedFiltersCount, startDate, endDate)
        }
        // afterApply runs only after the views were updated, which is where strategies that
        // discard executed commands remove them.
        viewCommands.afterApply(command)
    }

    override fun showFullScreenLoadingShimmer() {
        val command = ShowFullScreenLoadingShimmerCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showFullScreenLoadingShimmer()
        }
        viewCommands.afterApply(command)
    }

    override fun showFullScreenLoadingError(errorViewBinder: ErrorViewBinder) {
        val command = ShowFullScreenLoadingErrorCommand(errorViewBinder)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showFullScreenLoadingError(errorViewBinder)
        }
        viewCommands.afterApply(command)
    }

    override fun showTransactionTypesSelector(
        selectedFiltersSet: Set<TransactionType>,
        types: List<WalletTransactionType>,
    ) {
        val command = ShowTransactionTypesSelectorCommand(selectedFiltersSet, types)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showTransactionTypesSelector(selectedFiltersSet, types)
        }
        viewCommands.afterApply(command)
    }

    override fun showTransactionInfo(walletTransaction: WalletTransaction) {
        val command = ShowTransactionInfoCommand(walletTransaction)
        // Under OneExecutionStateStrategy, beforeApply queues the command and afterApply removes
        // it. With views attached the details open once. If no view is attached, the command
        // waits, runs on the next attach and is then dropped.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showTransactionInfo(walletTransaction)
        }
        viewCommands.afterApply(command)
    }

    override fun showDateSelector() {
        val command = ShowDateSelectorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showDateSelector()
        }
        viewCommands.afterApply(command)
    }

    /**
     * Only the latest flag survives in the queue; for example, showRefreshing(true) followed by
     * showRefreshing(false) leaves just false to replay.
     */
    override fun showRefreshing(isShowRefreshing: Boolean) {
        val command = ShowRefreshingCommand(isShowRefreshing)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showRefreshing(isShowRefreshing)
        }
        viewCommands.afterApply(command)
    }

    /**
     * A null warning is stored and replayed like any other value, so the latest call, even a null
     * one, decides what a reattached view shows.
     */
    override fun showTransactionsEmptyListWarning(emptyListWarning: TransactionsEmptyListWarning?) {
        val command = ShowTransactionsEmptyListWarningCommand(emptyListWarning)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in this.views) {
            view.showTransactionsEmptyListWarning(emptyListWarning)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy compares this tag to find an older queued command of the same kind
     * and replace it.
     */
    inner class ShowTransactionsEmptyListWarningCommand(val emptyListWarning: TransactionsEmptyListWarning?) :
        ViewCommand<TransactionsView>("showTransactionsEmptyListWarning", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransactionsView) {
            view.showTransactionsEmptyListWarning(emptyListWarning)
        }
    }

    inner class ShowRefreshingCommand(val isShowRefreshing: Boolean) : ViewCommand<TransactionsView>(
        "showRefreshing",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TransactionsView) {
            view.showRefreshing(isShowRefreshing)
        }
    }

    inner class ShowDateSelectorCommand :
        ViewCommand<TransactionsView>("showDateSelector", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransactionsView) {
            view.showDateSelector()
        }
    }

    /**
     * This is the only command here with the one-shot strategy, matching the OneExecution
     * annotation on showTransactionInfo.
     */
    inner class ShowTransactionInfoCommand(val walletTransaction: WalletTransaction) : ViewCommand<TransactionsView>(
        "showTransactionInfo",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TransactionsView) {
            view.showTransactionInfo(walletTransaction)
        }
    }

    inner class ShowTransactionTypesSelectorCommand(
        val selectedFiltersSet: Set<TransactionType>,
        val types: List<WalletTransactionType>,
    ) : ViewCommand<TransactionsView>("showTransactionTypesSelector", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransactionsView) {
            view.showTransactionTypesSelector(selectedFiltersSet, types)
        }
    }

    inner class ShowFullScreenLoadingErrorCommand(val errorViewBinder: ErrorViewBinder) : ViewCommand<TransactionsView>(
        "showFullScreenLoadingError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: TransactionsView) {
            view.showFullScreenLoadingError(errorViewBinder)
        }
    }

    inner class ShowFullScreenLoadingShimmerCommand :
        ViewCommand<TransactionsView>("showFullScreenLoadingShimmer", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransactionsView) {
            view.showFullScreenLoadingShimmer()
        }
    }

    inner class ShowWalletTransactionsCommand(
        val transactions: List<WalletTransaction>,
        val loadNextPageState: TransactionsLoadingState,
        val selectedFiltersCount: Int,
        val startDate: LocalDate?,
        val endDate: LocalDate?
    ) :
        ViewCommand<TransactionsView>("showWalletTransactions", AddToEndSingleStrategy::class.java) {
        /**
         * The queue calls apply when replaying to a newly attached view; it forwards the stored
         * list, paging state, count and dates unchanged, null dates included.
         */
        override fun apply(view: TransactionsView) {
            view.showWalletTransactions(transactions, loadNextPageState, selectedFiltersCount, startDate, endDate)
        }
    }

}
