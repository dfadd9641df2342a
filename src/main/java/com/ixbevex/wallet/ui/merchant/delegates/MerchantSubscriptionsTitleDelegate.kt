/*
 * Declares the delegate for MerchantSubscriptionsItem.Title rows. It only inflates its binding and
 * its setup block is empty, so no data from the item reaches the view.
 */
package com.ixbevex.wallet.ui.merchant.delegates

import com.ixbevex.wallet.databinding.ItemMerchantSubscriptionsTitleBinding
import com.ixbevex.wallet.presentation.merchant.MerchantSubscriptionsItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun merchantSubscriptionsTitleDelegate() = adapterDelegateViewBinding<
        MerchantSubscriptionsItem.Title,
        MerchantSubscriptionsItem,
        ItemMerchantSubscriptionsTitleBinding,
        >(
    { layoutInflater, root -> ItemMerchantSubscriptionsTitleBinding.inflate(layoutInflater, root, false) },
) { }
