/*
 * Supplies an adapter delegate that matches only WalletTransactionListItem.LoadMoreShimmer entries
 * and inflates their view binding, with no data or listeners attached.
 */
package com.ixbevex.wallet.ui.transactions.transactionslist.delegate

import com.ixbevex.wallet.databinding.ItemTransactionsLoadMoreShimmerBinding
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The empty setup block binds nothing, so every shimmer row looks the same. Inflating with false
 * lets the RecyclerView attach the view itself.
 */
internal fun walletTransactionsLoadMoreShimmerAdapterDelegate(): AdapterDelegate<List<WalletTransactionListItem>> =
    adapterDelegateViewBinding<WalletTransactionListItem.LoadMoreShimmer, WalletTransactionListItem, ItemTransactionsLoadMoreShimmerBinding>(
        { inflater, root -> ItemTransactionsLoadMoreShimmerBinding.inflate(inflater, root, false) }
    ) {}
