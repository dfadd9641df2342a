/*
 * Shows a wallet transaction history in a RecyclerView built from delegates, one per kind of list
 * item. setTransactions turns the transactions and the paging state into a list of a header,
 * grouped rows and an optional footer, and submits it for diffing. Binding then uses the stored
 * state to ask for the next page when a row near the end is shown. setTransactions must run before
 * any binding, since the state field is lateinit.
 */
package com.ixbevex.transactions.ui.transactionslist

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import delegates.DelegatingListAdapter
import wallet.transactions.grouping.WalletTransactionGrouper
import listdelegates.dateDelegate
import listdelegates.endOfListDelegate
import listdelegates.errorDelegate
import listdelegates.headerDelegate
import listdelegates.progressDelegates
import listdelegates.transactionDelegate
import com.ixbevex.coreui.ui.UiLocalizator
import java.time.LocalDate

internal class TransactionsAdapter(
    private val context: Context,
    private val mapper: WalletTransactionGrouper,
    uiLocalizator: UiLocalizator,
    onCalendarClickListener: () -> Unit,
    onCancelDatesClickListener: () ->  Unit,
    onFilterClickListener: () ->  Unit,
    onShowTransactionListener: (WalletTransaction) -> Unit,
    onRetryClickListener: () -> Unit,
    private val onLoadPageListener: () -> Unit
) : DelegatingListAdapter<TransactionsListItem, RecyclerView.ViewHolder>(
    callback = DiffCallback(),
    progressDelegates(),
    transactionDelegate(uiLocalizator, onShowTransactionListener),
    errorDelegate(onRetryClickListener),
    endOfListDelegate(),
    headerDelegate(),
    dateDelegate(onCalendarClickListener, onCancelDatesClickListener, onFilterClickListener, uiLocalizator)
) {

    private companion object {
        // How close to the end of the list binding starts loading the next page
        private const val LOAD_MORE_THRESHOLD = 5
    }

    /**
     * Rows match by isSameItem and are redrawn when isSameContent differs; both come from
     * TransactionsListItem.
     */
    private class DiffCallback : DiffUtil.ItemCallback<TransactionsListItem>() {
        override fun areItemsTheSame(oldItem: TransactionsListItem, newItem: TransactionsListItem) = oldItem.isSameItem(newItem)
        override fun areContentsTheSame(oldItem: TransactionsListItem, newItem: TransactionsListItem) = oldItem.isSameContent(newItem)
    }

    private lateinit var loadNextPageState: ListLoadState

    fun setTransactions(
        transactions: List<WalletTransaction>,
        loadNextPageState: ListLoadState,
        selectedFiltersCount: Int,
        startDate: LocalDate?,
        endDate: LocalDate?
    ) {
        this.loadNextPageState = loadNextPageState
        val listItems = buildList {
            add(TransactionsListItem.TransactionsHistoryHeader(selectedFiltersCount, startDate, endDate))
            addAll(mapper.groupTransactions(context, transactions))
            // The footer follows the state: READY and PROGRESS show a spinner, ERROR a retry row,
            // and DONE an end marker only when there are transactions, so an empty list in DONE
            // has no footer.
            when {
                (loadNextPageState == ListLoadState.READY || loadNextPageState == ListLoadState.PROGRESS) ->
                    add(TransactionsListItem.ProgressItem())
                loadNextPageState == ListLoadState.ERROR ->
                    add(TransactionsListItem.ErrorItem())
                transactions.isNotEmpty() && loadNextPageState == ListLoadState.DONE ->
                    add(TransactionsListItem.EndOfListItem())
            }
        }
        submitList(listItems)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // With 30 items, positions 25 to 29 count as near the end; binding any of them while READY
        // calls onLoadPageListener, and it is called again on each such bind until the state
        // changes.
        val shouldLoadMore = position >= itemCount - LOAD_MORE_THRESHOLD
        if (shouldLoadMore && loadNextPageState.canAutoLoadMore) {
            onLoadPageListener()
        }
    }
}
