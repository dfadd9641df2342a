/*
 * Shows a shimmer loading row for each Progress entry in a SelectPaymentItem list.
 */
package com.ixbevex.paymentmethods.ui.selectpayment.delegates

import com.ixbevex.paymentmethods.databinding.ItemShimmerLoadingBinding
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The empty block sets no bind action, so the row shows only its inflated layout.
 */
fun paymentLoadingAdapterDelegate() = adapterDelegateViewBinding<SelectPaymentItem.Progress, SelectPaymentItem, ItemShimmerLoadingBinding>(
	{ layoutInflater, root -> ItemShimmerLoadingBinding.inflate(layoutInflater, root, false) },
) {
}
