/*
 * Builds an adapter delegate that inflates DividerBinding for MerchantListItem.LoadingItem rows.
 * The empty init block binds nothing per item, and DividerInflater supplies the inflater.
 */
package merchants

import bindings.DividerBinding
import com.ixbevex.wallet.presentation.subscriptions.MerchantListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

fun createDividerDelegate(): AdapterDelegate {
    return DslViewBindingListAdapterDelegate(
        { li, parent ->
            DividerBinding.inflate(li, parent, false)
        },
        { item, _, _ -> item is MerchantListItem.LoadingItem },
        {},
        DividerInflater::createInflater,
    )
}
