/*
 * Builds the adapter delegate that renders date heading rows in the wallet transaction list,
 * inflating the date item layout and showing the item's title.
 */
package com.ixbevex.wallet.ui.wallet.transactionlist.delegate

import com.ixbevex.wallet.databinding.ItemWalletTransactionDateBinding
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun walletTransactionDateAdapterDelegate(): AdapterDelegate<List<WalletTransactionListItem>> {
    return adapterDelegateViewBinding<
            WalletTransactionListItem.WalletTransactionDateItem,
            WalletTransactionListItem,
            ItemWalletTransactionDateBinding>(
        { layoutInflater, root -> ItemWalletTransactionDateBinding.inflate(layoutInflater, root, false) },
        {
            // The list and position arguments are ignored, so any WalletTransactionDateItem is
            // claimed by this delegate.
            item,
            _, _ -> item is WalletTransactionListItem.WalletTransactionDateItem }
    ) {

        // Runs on every bind, so a recycled view always shows the current item's title.
        bind {
            binding.walletTransactionDateTitleTextView.text = item.title
        }
    }
}
