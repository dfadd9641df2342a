/*
 * Renders the add-payment-method row of the payment selection list: each bind wires a throttled
 * click to the caller's callback and shows or hides a warning line according to the item's
 * isShowWarning flag.
 */
package com.ixbevex.paymentmethods.ui.selectpayment.delegates

import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.showInformation
import com.ixbevex.paymentmethods.databinding.ItemAddCerditCardBinding
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The on predicate claims only AddPaymentMethod items, so register this delegate with an adapter
 * over SelectPaymentItem lists.
 */
fun addCreditCardAdapterDelegate(
    resourceManager: ResourceManager,
    onClickListener: () -> Unit,
): AdapterDelegate<List<SelectPaymentItem>> = adapterDelegateViewBinding<SelectPaymentItem.AddPaymentMethod, SelectPaymentItem, ItemAddCerditCardBinding>(
    viewBinding = { inflater, root -> ItemAddCerditCardBinding.inflate(inflater, root, false) },
    on = { item, _, _ -> item is SelectPaymentItem.AddPaymentMethod },
    layoutInflater = { parent -> LayoutInflater.from(parent.context) },
) {
        bind {
            binding.apply {
                root.setThrottledClickListener { onClickListener() }
                // The warning text is set on every bind even when the line is hidden, so it is
                // ready whenever isShowWarning turns true.
                warningTextView.isVisible = item.isShowWarning
                warningTextView.showInformation(
                    resourceManager.getString(R.string.payment_methods_please_add_payment_method)
                )
            }
        }
}
