/*
 * Supplies a placeholder row for PaymentItem.Progress items: it inflates SimpleLinearBinding and
 * its bind step sets nothing, so every such row shows the layout as inflated.
 */
package app.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding2.SimpleLinearBinding
import app.paymentmethods.PaymentItem
import app.di.providers.AdapterDelegate
import adapterdsl.AdapterDelegateFactory
import adapterdsl.DelegateViewHolder

fun createEmptyDelegate(): AdapterDelegate = AdapterDelegateFactory(
    ::inflateEmpty,
    { item, _, _ -> item is PaymentItem.Progress },
    ::bindEmpty,
    { parent: ViewGroup -> LayoutInflater.from(parent.context) },
)

private fun inflateEmpty(inflater: LayoutInflater, root: ViewGroup) =
    SimpleLinearBinding.inflate(inflater, root, false)

private fun DelegateViewHolder<SimpleLinearBinding>.bindEmpty() {
}
