/*
 * Builds the delegate for ErrorItem rows, inflated from LoadMoreFailedBinding.
 */
package app.ui.adapter

import com.ixbevex.transactions.ui.transactionslist.TransactionsListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.binding.LoadMoreFailedBinding

internal fun createRetryDelegate(onRetryListener: () -> Unit) = adapterDelegateViewBinding<TransactionsListItem.ErrorItem, TransactionsListItem, LoadMoreFailedBinding>(
    { inflater, root -> LoadMoreFailedBinding.inflate(inflater, root, false) }
) {
    // Set once at creation. With no bind block, the row shows no item data and only forwards retry
    // clicks.
    binding.retryView.setOnRetryClickListener(onRetryListener)
}
