/*
 * Builds the delegate for TransactionItem rows. A click on the root view reports the item's
 * transactionId to the caller. Each bind passes the transaction's title, type name, formatted
 * amount, status, merchant image URL, order type and transaction type to the header view in one
 * bindTransaction call.
 */
package app.ui.adapter

import app.card.setDebouncedClickListener
import app.ui.DateFormatter
import app.ui.wallet.formatAmount
import com.ixbevex.transactions.ui.transactionslist.TransactionsListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.binding.WalletHeaderBinding

fun createTransactionDelegate(
    uiLocalizator: DateFormatter,
    onShowTransactionListener: (String) -> Unit,
) = adapterDelegateViewBinding<TransactionsListItem.TransactionItem, TransactionsListItem, WalletHeaderBinding>(
    { layoutInflater, root -> WalletHeaderBinding.inflate(layoutInflater, root, false) }
) {
    // The listener is set once but reads item at click time, so it reports the id of the item
    // currently bound to this holder.
    binding.root.setDebouncedClickListener {
        onShowTransactionListener(item.transactionId)
    }

    bind {
        // The amount is formatted with the view's context and the shared formatter. A null order
        // passes through as a null order argument.
        binding.headerView.bindTransaction(
            title = item.transaction.transactionTitle,
            type = item.transaction.transactionTypeName,
            amount = item.transaction.formatAmount(context, uiLocalizator),
            status = item.transaction.status,
            merchantImageUrl = item.transaction.merchantImageUrl,
            order = item.transaction.order?.type,
            iconResId = item.transaction.transactionType
        )
    }
}
