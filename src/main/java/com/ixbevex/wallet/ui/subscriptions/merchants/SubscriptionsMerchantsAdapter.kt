/*
 * Feeds a paged merchant list: the differ compares item lists off the main thread, each item kind
 * is drawn by its own delegate, and binding near the end asks the owner for the next page. A
 * request fires only while the last item is a LoadingMore or LoadingError marker.
 */
package com.ixbevex.wallet.ui.subscriptions.merchants

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.ixbevex.wallet.presentation.subscriptions.SubscriptionMerchantItem
import com.ixbevex.wallet.ui.subscriptions.delegates.subscriptionMerchantsAdapterDelegate
import com.ixbevex.wallet.ui.subscriptions.delegates.subscriptionMerchantsLoadingErrorAdapterDelegate
import com.ixbevex.wallet.ui.subscriptions.delegates.subscriptionMerchantsLoadingMoreAdapterDelegate
import com.ixbevex.wallet.ui.subscriptions.delegates.subscriptionMerchantsNoResultsAdapterDelegate
import com.ixbevex.wallet.ui.subscriptions.delegates.subscriptionMerchantsSearchingAdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

internal class SubscriptionsMerchantsAdapter(
    private val loadMoreCallback: () -> Unit,
    onRetryClicked: () -> Unit
) : AsyncListDifferDelegationAdapter<SubscriptionMerchantItem>(
    MerchantInfoDiffCallback(),
    subscriptionMerchantsAdapterDelegate(),
    subscriptionMerchantsSearchingAdapterDelegate(),
    subscriptionMerchantsNoResultsAdapterDelegate(),
    subscriptionMerchantsLoadingMoreAdapterDelegate(),
    subscriptionMerchantsLoadingErrorAdapterDelegate(onRetryClicked)
) {

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        // With 20 items, binding any of positions 15 to 19 fires the callback while the list ends
        // in a marker; it fires on every such bind, so the callback must tolerate repeated calls
        // while a page is loading.
        if (position >= itemCount - LOAD_MORE_POSITION_THRESHOLD && canLoadMore()) {
            loadMoreCallback.invoke()
        }
    }

    /**
     * Reached only after a bind, which needs an existing position, so items is never empty here.
     */
    private fun canLoadMore(): Boolean =
        with(items.last()) {
            this == SubscriptionMerchantItem.LoadingMore || this == SubscriptionMerchantItem.LoadingError
        }

    private class MerchantInfoDiffCallback : DiffUtil.ItemCallback<SubscriptionMerchantItem>() {

        override fun areItemsTheSame(
            oldItem: SubscriptionMerchantItem,
            newItem: SubscriptionMerchantItem
        ): Boolean {
            return oldItem.isSameAs(newItem)
        }

        /**
         * Returning true means the differ never reports a content change for a matched item.
         */
        override fun areContentsTheSame(
            oldItem: SubscriptionMerchantItem,
            newItem: SubscriptionMerchantItem
        ): Boolean = true
    }

    private companion object {
        const val LOAD_MORE_POSITION_THRESHOLD = 5
    }
}
