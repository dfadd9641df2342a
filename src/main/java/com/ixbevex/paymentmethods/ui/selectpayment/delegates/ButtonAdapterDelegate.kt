/*
 * Renders the top-up button row of the payment selection list; the delegate claims only
 * TopUpButton items and forwards each throttled tap on the row to the caller's callback.
 */
package com.ixbevex.paymentmethods.ui.selectpayment.delegates

import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.paymentmethods.databinding.ItemTopUpButtonBinding
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun topUpButtonAdapterDelegate(
    onClickListener: () -> Unit,
): AdapterDelegate<List<SelectPaymentItem>> = adapterDelegateViewBinding<SelectPaymentItem.TopUpButton, SelectPaymentItem, ItemTopUpButtonBinding>(
    { inflater, root -> ItemTopUpButtonBinding.inflate(inflater, root, false) },
    { item, _, _ -> item is SelectPaymentItem.TopUpButton },
) {
    // The listener is reassigned on each bind, so a recycled view calls this delegate's callback.
    bind {
        binding.apply {
            root.setThrottledClickListener { onClickListener() }
        }
    }
}
