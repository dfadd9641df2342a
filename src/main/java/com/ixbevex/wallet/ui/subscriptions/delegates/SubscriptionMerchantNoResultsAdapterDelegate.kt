/*
 * Supplies the list delegate that shows a static no-results row whenever the merchant list holds a
 * SubscriptionMerchantItem.NoResults entry.
 */
package com.ixbevex.wallet.ui.subscriptions.delegates

import android.view.LayoutInflater
import com.ixbevex.wallet.databinding.ItemWalletSubscriptionMerchantsNoResultsBinding
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionMerchantItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The predicate matches NoResults items only, letting the other delegates handle every other
 * merchant entry. The layout inflates unattached for the RecyclerView to place, and nothing is
 * bound afterwards.
 */
fun subscriptionMerchantsNoResultsAdapterDelegate(): AdapterDelegate<List<SubscriptionMerchantItem>> =
    adapterDelegateViewBinding<SubscriptionMerchantItem.NoResults, SubscriptionMerchantItem, ItemWalletSubscriptionMerchantsNoResultsBinding>(
        viewBinding = { li, p ->
            ItemWalletSubscriptionMerchantsNoResultsBinding.inflate(li, p, false)
        },
        on = { item, _, _ ->
            item is SubscriptionMerchantItem.NoResults
        },
        layoutInflater = {
            LayoutInflater.from(it.context)
        },
        block = {
        }
    )
