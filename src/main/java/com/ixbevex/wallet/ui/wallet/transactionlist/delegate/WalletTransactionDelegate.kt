/*
 * Builds the adapter delegate for single transaction rows in the wallet transaction list. The
 * click listener is attached once, when the view holder is created. Each bind then refills the
 * header view from the bound item's transaction, including an amount text formatted through the
 * given localizator. Clicks report only the transaction id to the caller-supplied callback.
 */
package com.ixbevex.wallet.ui.wallet.transactionlist.delegate

import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.wallet.databinding.ItemWalletTransactionBinding
import com.ixbevex.wallet.ui.wallet.transactionlist.WalletTransactionListItem
import com.ixbevex.wallet.utils.extensions.getAmountText
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun walletTransactionAdapterDelegate(
    uiLocalizator: UiLocalizator,
    onShowTransactionListener: (id: String) -> Unit
): AdapterDelegate<List<WalletTransactionListItem>> {
    return adapterDelegateViewBinding<
            WalletTransactionListItem.WalletTransactionItem,
            WalletTransactionListItem,
            ItemWalletTransactionBinding>(
        { layoutInflater, root -> ItemWalletTransactionBinding.inflate(layoutInflater, root, false) },
        {
            item,
            _, _ ->
            item is WalletTransactionListItem.WalletTransactionItem }
    ) {

        with(binding.root){
            // Attached once per view holder, outside bind; item is read when the click happens, so
            // a recycled row reports the id of the transaction it currently shows.
            setThrottledClickListener {
                onShowTransactionListener(item.id)
            }
        }

        bind {
            val transaction = item.transaction
            binding.walletTransactionHeaderView.setData(
                transactionTitle = transaction.transactionTitle,
                transactionTypeName = transaction.transactionTypeName,
                amount = transaction.getAmountText(context, uiLocalizator),
                transactionStatus = transaction.status,
                merchantImageUrl = transaction.merchantImageUrl,
                orderServiceType = transaction.order?.type,
            )
        }
    }
}
