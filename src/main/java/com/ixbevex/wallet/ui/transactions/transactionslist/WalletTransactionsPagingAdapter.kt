/*
 * Builds the transaction history list and asks for the next page as the user nears its end.
 * setTransactions flattens the data into a header with count and date range, then the mapped
 * transaction rows, then one footer chosen by the loading state. Assigning items lets the async
 * differ compute updates off the main thread using the diff callback. Each bind checks whether the
 * position is in the list's tail and, if the state allows, calls the page listener.
 * setTransactions must run before any bind, because the state it sets is lateinit.
 */
package com.ixbevex.wallet.ui.transactions.transactionslist

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.ui.transactions.transactionslist.delegate.walletTransactionsHistoryHeaderAdapterDelegate
import com.ixbevex.wallet.ui.transactions.transactionslist.delegate.walletTransactionsLoadMoreDoneAdapterDelegate
import com.ixbevex.wallet.ui.transactions.transactionslist.delegate.walletTransactionsLoadMoreFailedAdapterDelegate
import com.ixbevex.wallet.ui.transactions.transactionslist.delegate.walletTransactionsLoadMoreShimmerAdapterDelegate
import com.ixbevex.wallet.ui.wallet.transactionlist.TransactionsLoadingState
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionListItem
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionListItem.LoadMoreDone
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionListItem.LoadMoreFailed
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionListItem.LoadMoreShimmer
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionListItem.TransactionsHistoryHeader
import com.ixbevex.wallet.ui.wallet.transactionlist.delegate.walletTransactionDateAdapterDelegate
import com.ixbevex.wallet.ui.wallet.transactionlist.delegate.walletTransactionAdapterDelegate
import com.ixbevex.wallet.ui.wallet.transactionlist.mapper.WalletTransactionListItemsMapper
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import java.time.LocalDate

/**
 * onLoadPageListener has two users: the failed-footer delegate receives it for retries, and
 * onBindViewHolder calls it for automatic loading.
 */
internal class WalletTransactionsPagingAdapter(
    private val context: Context,
    private val mapper: WalletTransactionListItemsMapper,
    uiLocalizator: UiLocalizator,
    onCalendarClickListener: () -> Unit,
    onCancelDatesClickListener: () -> Unit,
    onFilterClickListener: () -> Unit,
    onShowTransactionListener: (String) -> Unit,
    private val onLoadPageListener: () -> Unit,
) :
    AsyncListDifferDelegationAdapter<WalletTransactionListItem>(
        WalletTransactionsDiffCallback(),
        walletTransactionDateAdapterDelegate(),
        walletTransactionAdapterDelegate(uiLocalizator, onShowTransactionListener,),
        walletTransactionsLoadMoreFailedAdapterDelegate(onLoadPageListener),
        walletTransactionsLoadMoreShimmerAdapterDelegate(),
        walletTransactionsLoadMoreDoneAdapterDelegate(),
        walletTransactionsHistoryHeaderAdapterDelegate(
            onCalendarClickListener = onCalendarClickListener,
            onCancelDatesClickListener = onCancelDatesClickListener,
            onFilterClickListener = onFilterClickListener,
            uiLocalizator = uiLocalizator,
        )
    ) {

    private companion object {
        /**
         * For example, with 30 items, binding any position from 25 to 29 counts as near the end.
         */
        const val LOAD_MORE_POSITION_THRESHOLD = 5
    }

    /**
     * Set only by setTransactions. Reading it in onBindViewHolder before the first call throws.
     */
    private lateinit var loadNextPageState: TransactionsLoadingState

    fun setTransactions(
        transactions: List<WalletTransaction>,
        loadNextPageState: TransactionsLoadingState,
        totalCount: Int,
        dateFrom: LocalDate?,
        dateTo: LocalDate?,
    ) {
        this.loadNextPageState = loadNextPageState

        val listItems = mutableListOf<WalletTransactionListItem>()
        listItems.add(TransactionsHistoryHeader(totalCount, dateFrom, dateTo))
        listItems.addAll(mapper.map(context, transactions))

        when (loadNextPageState) {
            // READY and PROGRESS both show the shimmer footer.
            TransactionsLoadingState.READY, TransactionsLoadingState.PROGRESS -> {
                listItems.add(LoadMoreShimmer())
            }

            TransactionsLoadingState.ERROR -> {
                listItems.add(LoadMoreFailed())
            }

            TransactionsLoadingState.DONE -> {
                // With no transactions there is no end marker, so the list holds only the header.
                if (transactions.isNotEmpty()) {
                    listItems.add(LoadMoreDone())
                }
            }
        }

        items = listItems
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>,
    ) {
        super.onBindViewHolder(holder, position, payloads)

        // Every bind inside the tail calls the listener, so scrolling through the last items sends
        // repeated requests while the state allows it.
        val isLoadMoreObtainPosition = (position >= itemCount - LOAD_MORE_POSITION_THRESHOLD)
        if (isLoadMoreObtainPosition && loadNextPageState.canAutoLoadMore) {
            onLoadPageListener.invoke()
        }
    }

    private class WalletTransactionsDiffCallback : DiffUtil.ItemCallback<WalletTransactionListItem>() {

        override fun areItemsTheSame(
            oldItem: WalletTransactionListItem,
            newItem: WalletTransactionListItem
        ): Boolean {
            // Identity and content checks are left to the items, so each item type decides what
            // makes two items equal.
            return oldItem.isSameAs(newItem)
        }

        override fun areContentsTheSame(
            oldItem: WalletTransactionListItem,
            newItem: WalletTransactionListItem
        ): Boolean {
            return oldItem.areContentsTheSame(newItem)
        }
    }
}
