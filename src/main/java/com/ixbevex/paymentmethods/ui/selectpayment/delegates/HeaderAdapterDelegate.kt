/*
 * Builds the header row of the payment list, which shows only the item's title and takes no
 * clicks.
 */
package com.ixbevex.paymentmethods.ui.selectpayment.delegates

import com.ixbevex.paymentmethods.databinding.ItemHeaderBinding
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun headerAdapterDelegate(): AdapterDelegate<List<SelectPaymentItem>> = adapterDelegateViewBinding<SelectPaymentItem.Header, SelectPaymentItem, ItemHeaderBinding>(
    viewBinding = { layoutInflater, root -> ItemHeaderBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is SelectPaymentItem.Header },
) {
    bind {
        // The binding root itself is the text view, so the title goes straight in with no extra
        // formatting.
        binding.root.text = item.title
    }
}
