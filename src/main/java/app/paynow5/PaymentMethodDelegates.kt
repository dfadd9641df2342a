/*
 * Builds an adapter delegate that renders each PayNowItem as a radio row with order text, payment
 * method and receipt icon. Click listeners are attached once when a view holder is set up.
 * updatePaymentMethod is registered to copy the item's fields onto the views on each bind. Callers
 * get order-level events through the three lambdas passed to createPaymentMethodDelegate.
 */
package app.paynow5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.card.setDebouncedClickListener
import app.databinding3.RadioItemBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun createPaymentMethodDelegate(
    itemClickListener: (String) -> Unit,
    changePaymentMethodListener: (String) -> Unit,
    receiptClickListener: (String) -> Unit,
): AdapterDelegate<List<Any>> {
    return paymentMethod(
        ::inflatePaymentMethod,
        { item, _, _ -> item is PayNowItem },
        { bindPaymentMethod(itemClickListener, changePaymentMethodListener, receiptClickListener) },
        { parent -> LayoutInflater.from(parent.context) },
    )
}

private fun inflatePaymentMethod(layoutInflater: LayoutInflater, root: ViewGroup) = RadioItemBinding.inflate(layoutInflater, root, false)

// All three listeners receive the order id of the bound item
private fun AdapterDelegateViewBindingViewHolder<PayNowItem, RadioItemBinding>.bindPaymentMethod(
    itemClickListener: (String) -> Unit,
    changePaymentMethodListener: (String) -> Unit,
    receiptClickListener: (String) -> Unit
) = with(binding) {
    // Listeners read item at click time rather than capturing it, so a recycled holder reports the
    // order it currently shows. The row itself uses a plain listener, while the two inner views go
    // through setDebouncedClickListener.
    root.setOnClickListener { itemClickListener(item.orderId) }
    paymentMethodTextView.setDebouncedClickListener { changePaymentMethodListener(item.orderId) }
    receiptImageView.setDebouncedClickListener { receiptClickListener(item.orderId) }

    bind { updatePaymentMethod(it) }
}

private fun AdapterDelegateViewBindingViewHolder<PayNowItem, RadioItemBinding>.updatePaymentMethod(payloads: List<Any>) = with(binding) {
    // Every field is set on each bind, including visibility in both directions, so no state
    // carries over from a previously bound item.
    val data = item
    radio.isChecked = data.isSelected
    title.text = data.orderInfo
    subtitle.text = data.orderCost
    icon.setImageDrawable(data.paymentIcon)
    paymentMethodTextView.text = data.paymentTitle
    paymentMethodGroup.isVisible = data.isShowPaymentMethod
    receiptImageView.isVisible = data.isShowReceipt
}

private fun paymentMethod(
    inflateFn: (LayoutInflater, ViewGroup) -> RadioItemBinding,
    isForViewTypeFn: (Any, List<Any>, Int) -> Boolean,
    bindFn: AdapterDelegateViewBindingViewHolder<PayNowItem, RadioItemBinding>.() -> Unit,
    layoutInflaterProvider: (ViewGroup) -> LayoutInflater,
) = adapterDelegateViewBinding<PayNowItem, Any, RadioItemBinding>(inflateFn, isForViewTypeFn, layoutInflaterProvider, bindFn)
