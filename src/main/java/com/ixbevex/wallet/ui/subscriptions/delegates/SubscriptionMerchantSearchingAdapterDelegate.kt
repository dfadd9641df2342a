/*
 * Supplies the list delegate that shows a static searching row whenever the merchant list holds a
 * SubscriptionMerchantItem.Searching entry.
 */
package com.ixbevex.wallet.ui.subscriptions.delegates

import android.view.LayoutInflater
import com.ixbevex.wallet.databinding.ItemWalletSubscriptionMerchantsSearchingBinding
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionMerchantItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Builds the delegate for Searching items, inflating from the parent's context with attachToParent
 * false so the RecyclerView can attach the view. The empty block binds no item data, so the row
 * shows only what its layout defines.
 */
fun subscriptionMerchantsSearchingAdapterDelegate(): AdapterDelegate<List<SubscriptionMerchantItem>> =
    adapterDelegateViewBinding<SubscriptionMerchantItem.Searching, SubscriptionMerchantItem, ItemWalletSubscriptionMerchantsSearchingBinding>(
        viewBinding = { li, p ->
            ItemWalletSubscriptionMerchantsSearchingBinding.inflate(li, p, false)
        },
        on = { item, _, _ ->
            item is SubscriptionMerchantItem.Searching
        },
        layoutInflater = {
            LayoutInflater.from(it.context)
        },
        block = {
        }
    )
