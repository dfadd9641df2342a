/*
 * Builds the delegate for EndOfListItem rows, inflated from TextItemBinding. Its block is empty,
 * so the row shows only what the layout holds.
 */
package app.ui.adapter

import com.ixbevex.transactions.ui.transactionslist.TransactionsListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.binding.TextItemBinding

internal fun createLoadingDelegate() = adapterDelegateViewBinding<TransactionsListItem.EndOfListItem, TransactionsListItem, TextItemBinding>(
    { inflater, root -> TextItemBinding.inflate(inflater, root, false) }
) {
}
