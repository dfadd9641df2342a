/*
 * Provides the delegate for PaymentItem.PayLaterHeader rows, where only the icon reacts to taps
 * and invokes a callback that carries no item data.
 */
package app.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.card.expandTouchTarget
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import app.databinding2.ImageTextBinding
import app.paymentmethods.PaymentItem
import app.di.providers.AdapterDelegate
import adapterdsl.AdapterDelegateFactory
import adapterdsl.DelegateViewHolder

fun createPayLaterInfoDelegate(
    onPayLaterInfoClickListener: () -> Unit,
): AdapterDelegate = AdapterDelegateFactory(
    ::inflatePayLaterInfo,
    { item, _, _ -> item is PaymentItem.PayLaterHeader },
    { bindPayLaterInfo(onPayLaterInfoClickListener) },
    { parent: ViewGroup -> LayoutInflater.from(parent.context) },
)

private fun inflatePayLaterInfo(inflater: LayoutInflater, root: ViewGroup) =
    ImageTextBinding.inflate(inflater, root, false)

private fun DelegateViewHolder<ImageTextBinding>.bindPayLaterInfo(
    onPayLaterInfoClickListener: () -> Unit,
) {
    // Neither step reads the bound item, so every header row behaves the same; expandTouchTarget
    // is applied to the icon before its throttled listener is attached.
    binding.icon.run {
        expandTouchTarget()
        setThrottledClickListener { onPayLaterInfoClickListener() }
    }
}
