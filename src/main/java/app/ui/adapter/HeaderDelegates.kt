package app.ui.adapter

import com.ixbevex.transactions.ui.transactionslist.TransactionsListItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ui.binding.TextOnlyBinding

/**
 * Shows a WalletTransactionDateItem as a single text row holding its title.
 */
internal fun createHeaderDelegate() = adapterDelegateViewBinding<TransactionsListItem.WalletTransactionDateItem, TransactionsListItem, TextOnlyBinding>(
    { layoutInflater, root -> TextOnlyBinding.inflate(layoutInflater, root, false) }
) {
    bind {
        binding.textView.text = item.title
    }
}
