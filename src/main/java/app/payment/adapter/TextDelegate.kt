/*
 * Builds the list delegate for header rows: it accepts only PaymentItem.Header items, inflates a
 * SingleTextBinding, and on each bind writes the header title into the row.
 */
package app.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.SingleTextBinding
import app.di.providers.AdapterDelegate
import dsl.AdapterDelegateFactory
import dsl.DelegateViewHolder
import app.paymentmethods.PaymentItem

fun createTextDelegate(): AdapterDelegate<List<PaymentItem>> {
    return AdapterDelegateFactory(
        inflateBinding = ::inflateTextBinding,
        doesSatisfy = { item, _, _ -> item is PaymentItem.Header },
        createSetup = {
            setupText(holder = it)
        },
        createInflaterFactory = TextInflaterFactory,
    )
}

private fun inflateTextBinding(inflater: LayoutInflater, root: ViewGroup): SingleTextBinding {
    return SingleTextBinding.inflate(inflater, root, false)
}

private fun setupText(holder: DelegateViewHolder<PaymentItem>) {
    holder.onBind {
        bindText(holder = holder)
    }
}

private fun bindText(holder: DelegateViewHolder<PaymentItem>) {
    val binding = holder.binding as SingleTextBinding
    // The binding's root is itself the text view, so the title is set on it directly.
    binding.root.text = (holder.item as PaymentItem.Header).title
}
