/*
 * Builds an adapter delegate that shows SimpleTextBinding for MerchantListItem.NoResultsItem rows.
 * Nothing is bound per item, and EmptyStateInflater supplies the inflater.
 */
package merchants

import app.binding7.SimpleTextBinding
import com.ixbevex.wallet.presentation.subscriptions.MerchantListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

fun createEmptyStateDelegate(): AdapterDelegate {
    return DslViewBindingListAdapterDelegate(
        { li, parent ->
            SimpleTextBinding.inflate(li, parent, false)
        },
        { item, _, _ -> item is MerchantListItem.NoResultsItem },
        {},
        EmptyStateInflater::createInflater,
    )
}
