/*
 * Builds the adapter delegate for ProgressItem rows, inflated from DualItemBinding. Its block is
 * empty, so no item data reaches the row.
 */
package app.ui.adapter

import com.ixbevex.transactions.ui.transactionslist.TransactionsListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.binding.DualItemBinding

internal fun createDividerDelegate() = adapterDelegateViewBinding<TransactionsListItem.ProgressItem, TransactionsListItem, DualItemBinding>(
    { inflater, root -> DualItemBinding.inflate(inflater, root, false) }
) {
}
