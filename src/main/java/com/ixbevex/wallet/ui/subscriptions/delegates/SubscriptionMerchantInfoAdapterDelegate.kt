/*
 * Builds the adapter delegate that renders Merchant entries of the subscription merchant list,
 * inflating a merchant row and, on each bind, loading the logo through Glide and showing the
 * merchant name.
 */
package com.ixbevex.wallet.ui.subscriptions.delegates

import com.ixbevex.wallet.databinding.ItemWalletSubscriptionMerchantBinding
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionMerchantItem
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun subscriptionMerchantsAdapterDelegate(
): AdapterDelegate<List<SubscriptionMerchantItem>> {
    return adapterDelegateViewBinding<
            SubscriptionMerchantItem.Merchant,
            SubscriptionMerchantItem,
            ItemWalletSubscriptionMerchantBinding,
            >(
        viewBinding = { layoutInflater, parent -> ItemWalletSubscriptionMerchantBinding.inflate(layoutInflater, parent, false) },
        on = { item, _, _ -> item is SubscriptionMerchantItem.Merchant },
    ) {
        bind {
            val info = item.info

            Glide.with(itemView.context)
                .load(info.merchantLogo)
                .into(binding.walletSubscriptionMerchantIcon)

            // The name also serves as the row's accessibility description, so screen readers
            // announce the merchant.
            itemView.contentDescription = info.merchantName
            binding.walletSubscriptionMerchantName.text = info.merchantName
        }
    }
}
