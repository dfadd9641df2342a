/*
 * Supplies the list delegate that shows a static loading-more row whenever the merchant list holds
 * a SubscriptionMerchantItem.LoadingMore entry.
 */
package com.ixbevex.wallet.ui.subscriptions.delegates

import android.view.LayoutInflater
import com.ixbevex.wallet.databinding.ItemWalletSubscriptionMerchantsLoadingMoreBinding
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionMerchantItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Claims only LoadingMore items and inflates the binding from the parent's context without
 * attaching it, because the RecyclerView adds item views itself. The empty block binds no data, so
 * every such row looks the same.
 */
fun subscriptionMerchantsLoadingMoreAdapterDelegate(): AdapterDelegate<List<SubscriptionMerchantItem>> =
    adapterDelegateViewBinding<SubscriptionMerchantItem.LoadingMore, SubscriptionMerchantItem, ItemWalletSubscriptionMerchantsLoadingMoreBinding>(
        viewBinding = { li, p ->
            ItemWalletSubscriptionMerchantsLoadingMoreBinding.inflate(li, p, false)
        },
        on = { item, _, _ ->
            item is SubscriptionMerchantItem.LoadingMore
        },
        layoutInflater = {
            LayoutInflater.from(it.context)
        },
        block = {
        }
    )
