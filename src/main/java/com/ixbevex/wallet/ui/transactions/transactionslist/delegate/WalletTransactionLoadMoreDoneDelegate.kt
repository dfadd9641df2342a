/*
 * Adapter delegate for the end-of-list marker. It claims LoadMoreDone items and inflates their
 * layout without attaching it, since the RecyclerView attaches views itself. It binds nothing,
 * because the view carries no per-item data.
 */
package com.ixbevex.wallet.ui.transactions.transactionslist.delegate

import com.ixbevex.wallet.databinding.ItemTransactionsLoadMoreDoneBinding
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun walletTransactionsLoadMoreDoneAdapterDelegate(
): AdapterDelegate<List<WalletTransactionListItem>> {
    return adapterDelegateViewBinding<
            WalletTransactionListItem.LoadMoreDone,
            WalletTransactionListItem,
            ItemTransactionsLoadMoreDoneBinding>(
        viewBinding = { inflater, root ->
            ItemTransactionsLoadMoreDoneBinding.inflate(inflater, root, false)
        },
        block = {},
    )
}
