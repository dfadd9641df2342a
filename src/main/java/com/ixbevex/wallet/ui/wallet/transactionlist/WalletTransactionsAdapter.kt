/*
 * Shows wallet transactions in a RecyclerView: setTransactions turns raw transactions into list
 * items through the mapper, and the async differ compares them with the current list on a
 * background thread using the diff callback. Date rows and transaction rows are drawn by the two
 * registered delegates, and the transaction delegate reports taps through the String callback.
 */
package com.ixbevex.wallet.ui.wallet.transactionlist

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import com.ixbevex.coreentity.entity.wallet.WalletTransaction
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.ui.wallet.transactionlist.delegate.walletTransactionAdapterDelegate
import com.ixbevex.wallet.ui.wallet.transactionlist.delegate.walletTransactionDateAdapterDelegate
import com.ixbevex.wallet.ui.wallet.transactionlist.mapper.WalletTransactionListItemsMapper
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal class WalletTransactionsAdapter(
    private val context: Context,
    private val mapper: WalletTransactionListItemsMapper,
    uiLocalizator: UiLocalizator,
    onShowTransaction: (String) -> Unit,
) : AsyncListDifferDelegationAdapter<WalletTransactionListItem>(
    WalletTransactionsDiffCallback(),
    walletTransactionDateAdapterDelegate(),
    walletTransactionAdapterDelegate(uiLocalizator, onShowTransaction),
) {

    /**
     * The mapped list replaces the current one, and the differ works out the insertions, moves and
     * removals, so an empty input clears every row.
     */
    fun setTransactions(transactions: List<WalletTransaction>) {
        val items = mapper.map(context, transactions)
        setItems(items)
    }

    private class WalletTransactionsDiffCallback : DiffUtil.ItemCallback<WalletTransactionListItem>() {

        /**
         * Unlike the rows' own isSameAs, this treats every other pairing as different, including
         * two headers or two load-more rows, which are then removed and reinserted. For example,
         * transactions with ids "a" and "a" match, and ids "a" and "b" do not.
         */
        override fun areItemsTheSame(
            oldItem: WalletTransactionListItem,
            newItem: WalletTransactionListItem,
        ): Boolean = when {
            oldItem is WalletTransactionListItem.WalletTransactionItem
                && newItem is WalletTransactionListItem.WalletTransactionItem -> {
                oldItem.id == newItem.id
            }

            oldItem is WalletTransactionListItem.WalletTransactionDateItem
                && newItem is WalletTransactionListItem.WalletTransactionDateItem -> {
                oldItem.title == newItem.title
            }

            else -> false
        }

        /**
         * Called only after areItemsTheSame returns true, so a transaction row is rebound only
         * when its data-class equality fails, such as when its WalletTransaction changed.
         */
        override fun areContentsTheSame(
            oldItem: WalletTransactionListItem,
            newItem: WalletTransactionListItem,
        ): Boolean = oldItem == newItem
    }
}
