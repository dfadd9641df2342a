/*
 * Builds a list-adapter delegate that draws one pay-now order row from each PayNowItem in a mixed
 * List<Any>. The bind block copies the item's fields into the row on every rebind. The click
 * listeners are set once when the holder is created and read the bound item only when tapped, so
 * each tap passes the current order id to its callback.
 */
package com.ixbevex.paynow.ui.paynoworderslist.delegate

import android.view.View
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.paynow.databinding.ItemPayNowOrderBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The delegate claims only list elements that are PayNowItem instances; other element types are
 * left to other delegates.
 */
fun createPayNowAdapterDelegate(
    itemClickListener: (String) -> Unit,
    changePaymentMethodListener: (String) -> Unit,
    receiptClickListener: (String) -> Unit,
): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<PayNowItem, Any, ItemPayNowOrderBinding>(
    { layoutInflater, root -> ItemPayNowOrderBinding.inflate(layoutInflater, root, false) }
) {
    bind {
        binding.run {
            selectRadioButton.isChecked = item.isSelected
            merchantNameTextView.text = item.orderInfo
            orderCostTextView.text = item.orderCost
            paymentIconImageView.setImageDrawable(item.paymentIcon)
            paymentMethodTextView.text = item.paymentTitle
            // GONE, unlike INVISIBLE, frees the group's space, so the row shrinks when no payment
            // method is shown.
            paymentMethodGroup.visibility =
                if (item.isShowPaymentMethod) View.VISIBLE else View.GONE
            receiptImageView.visibility =
                if (item.isShowReceipt) View.VISIBLE else View.GONE
        }
    }

    // Because item is read inside the lambda, a recycled holder reports its newest order rather
    // than the one it was created for.
    binding.root.setOnClickListener {
        itemClickListener(item.orderId)
    }
    binding.paymentMethodTextView.setThrottledClickListener {
        changePaymentMethodListener(item.orderId)
    }
    binding.receiptImageView.setThrottledClickListener {
        receiptClickListener(item.orderId)
    }
}
