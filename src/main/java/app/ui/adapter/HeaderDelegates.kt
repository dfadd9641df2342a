package app.ui.adapter

import com.ixbevex.transactions.ui.transactionslist.TransactionsListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.binding.TextOnlyBinding

/**
 * Shows a DateItem as a single text row holding its title.
 */
fun createHeaderDelegate() = adapterDelegateViewBinding<TransactionsListItem.DateItem, TransactionsListItem, TextOnlyBinding>(
    { layoutInflater, root -> TextOnlyBinding.inflate(layoutInflater, root, false) }
) {
    bind {
        binding.textView.text = item.title
    }
}
