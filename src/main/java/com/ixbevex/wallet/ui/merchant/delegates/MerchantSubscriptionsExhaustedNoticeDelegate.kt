/*
 * Builds a list adapter delegate that shows the merchant subscriptions exhausted notice as one
 * fixed information message.
 */
package com.ixbevex.wallet.ui.merchant.delegates

import com.ixbevex.coreui.R
import com.ixbevex.coreui.views.showInformation
import com.ixbevex.wallet.databinding.ItemMerchantSubscriptionsExhaustedNoticeBinding
import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Matches only MerchantSubscriptionsItem.ExhaustedNotice entries and leaves every other item type
 * unmatched.
 */
internal fun merchantSubscriptionsExhaustedNoticeDelegate(): AdapterDelegate<List<MerchantSubscriptionsItem>> =
    adapterDelegateViewBinding<MerchantSubscriptionsItem.ExhaustedNotice, MerchantSubscriptionsItem, ItemMerchantSubscriptionsExhaustedNoticeBinding>(
        viewBinding = { layoutInflater, viewGroup ->
            ItemMerchantSubscriptionsExhaustedNoticeBinding.inflate(
                layoutInflater,
                viewGroup,
                false
            )
        },
    ) {
        // This initializer runs once per created view holder, not on each bind, so the message is
        // set once and never read from the item.
        with(binding) {
            walletMerchantSubscriptionsHeaderExpirationWarning.showInformation(
                getString(R.string.wallet_merchant_subscription_exhausted_notice)
            )
        }
    }
