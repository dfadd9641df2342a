/*
 * Builds the delegate for MerchantListItem.ErrorItem rows using LoadMoreFailedBinding. The retry
 * listener is set in the init block, once per created view holder.
 */
package merchants

import app.binding7.LoadMoreFailedBinding
import com.ixbevex.wallet.presentation.subscriptions.MerchantListItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate

fun createErrorDelegate(onRetryClicked: () -> Unit): AdapterDelegate {
    return DslViewBindingListAdapterDelegate(
        { li, parent ->
            LoadMoreFailedBinding.inflate(li, parent, false)
        },
        { item, _, _ -> item is MerchantListItem.ErrorItem },
        {
            // Every error row this delegate creates shares the same onRetryClicked callback.
            c().loadMoreFailedView.setOnRetryClickListener(onRetryClicked)
        },
        ErrorInflater::createInflater,
    )
}
