/*
 * Builds the delegate for MerchantListItem.LoadMoreItem rows, inflating
 * SubscriptionMerchantsShimmerBinding with nothing bound per item. LoadingInflater provides the
 * inflater.
 */
package merchants

import app.binding7.SubscriptionMerchantsShimmerBinding
import com.ixbevex.wallet.presentation.subscriptions.MerchantListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

fun createLoadingDelegate(): AdapterDelegate {
    return DslViewBindingListAdapterDelegate(
        { li, parent ->
            SubscriptionMerchantsShimmerBinding.inflate(li, parent, false)
        },
        { item, _, _ -> item is MerchantListItem.LoadMoreItem },
        {},
        LoadingInflater::createInflater,
    )
}
