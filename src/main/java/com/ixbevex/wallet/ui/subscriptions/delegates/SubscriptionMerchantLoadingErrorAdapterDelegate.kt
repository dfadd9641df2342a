/*
 * Builds the delegate for the LoadingError entry of the subscription merchant list, inflating its
 * error row and wiring its retry control to the callback the caller passes in.
 */
package com.ixbevex.wallet.ui.subscriptions.delegates

import com.ixbevex.wallet.databinding.ItemWalletSubscriptionMerchantsLoadingErrorBinding
import com.ixbevex.wallet.presentation.subscriptions.SubscriptionMerchantItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun subscriptionMerchantsLoadingErrorAdapterDelegate(
    onRetryClicked: () -> Unit,
): AdapterDelegate<List<SubscriptionMerchantItem>> {
    return adapterDelegateViewBinding<
            SubscriptionMerchantItem.LoadingError,
            SubscriptionMerchantItem,
            ItemWalletSubscriptionMerchantsLoadingErrorBinding,
            >(
        viewBinding = { layoutInflater, parent -> ItemWalletSubscriptionMerchantsLoadingErrorBinding.inflate(layoutInflater, parent, false) },
        on = { item, _, _ -> item is SubscriptionMerchantItem.LoadingError },
    ) {
        bind {
            // The listener is set on every bind, so a recycled error row forwards retries to this
            // delegate's onRetryClicked.
            binding.walletSubscriptionMerchantLoadMoreFailed.setOnRetryClickListener(onRetryClicked)
        }
    }
}
