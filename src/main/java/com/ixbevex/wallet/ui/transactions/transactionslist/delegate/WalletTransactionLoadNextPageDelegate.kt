/*
 * Builds an adapter delegate for WalletTransactionListItem.LoadMoreFailed rows that inflates their
 * binding and passes retry clicks to the caller's onLoadPage callback.
 */
package com.ixbevex.wallet.ui.transactions.transactionslist.delegate

import com.ixbevex.wallet.databinding.ItemTransactionsLoadMoreFailedBinding
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The same onLoadPage instance is shared by every failed row this delegate creates.
 */
internal fun walletTransactionsLoadMoreFailedAdapterDelegate(
    onLoadPage: () -> Unit,
): AdapterDelegate<List<WalletTransactionListItem>> =
    adapterDelegateViewBinding<WalletTransactionListItem.LoadMoreFailed, WalletTransactionListItem, ItemTransactionsLoadMoreFailedBinding>(
        { inflater, root -> ItemTransactionsLoadMoreFailedBinding.inflate(inflater, root, false) }
    ) {
        // The listener is set once, when the view holder is created, and reads nothing from the
        // bound item.
        binding.walletTransactionsLoadMoreFailed.setOnRetryClickListener(onLoadPage)
    }
