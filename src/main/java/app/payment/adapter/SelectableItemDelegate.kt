/*
 * Handles PaymentItem.BrasaFen rows: bindSelectable attaches one throttled listener and delegates
 * payload updates to updateSelectable, which ties the row's clickable flag and radio icon to the
 * item's canBeSelected and isSelected.
 */
package app.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import app.databinding2.TwoImageTextBinding
import app.paymentmethods.PaymentItem
import app.resources.DrawableIds
import app.di.providers.AdapterDelegate
import adapterdsl.AdapterDelegateFactory
import adapterdsl.DelegateViewHolder

/**
 * Delegate for PaymentItem.BrasaFen rows. The callback carries no item data.
 */
fun createSelectableDelegate(onSelectClickListener: () -> Unit): AdapterDelegate =
    AdapterDelegateFactory(
        ::inflateSelectable,
        { item, _, _ -> item is PaymentItem.BrasaFen },
        { bindSelectable(onSelectClickListener) },
        { parent: ViewGroup -> LayoutInflater.from(parent.context) },
    )

private fun inflateSelectable(inflater: LayoutInflater, root: ViewGroup) =
    TwoImageTextBinding.inflate(inflater, root, false)

private fun DelegateViewHolder<TwoImageTextBinding>.bindSelectable(onSelectClickListener: () -> Unit) {
    val root = binding.root
    root.setThrottledClickListener {
        // The guard reads the clickable flag that updateSelectable sets from canBeSelected, so
        // taps on unselectable rows are dropped.
        if (root.isClickable) onSelectClickListener()
    }
    bindPayloads { updateSelectable(it) }
}

private fun DelegateViewHolder<TwoImageTextBinding>.updateSelectable(payloads: List<Any?>) {
    with(binding) {
        with(item as PaymentItem.BrasaFen) {
            root.setClickable(canBeSelected)
            rightIcon.apply {
                setVisibility(if (canBeSelected) View.VISIBLE else View.GONE)
                // The radio image is set only when the icon is visible, so a hidden icon's stale
                // image never shows. Example: canBeSelected true and isSelected false give a
                // visible RADIO_UNSELECTED.
                if (canBeSelected) {
                    setImageResource(
                        if (isSelected) DrawableIds.RADIO_SELECTED else DrawableIds.RADIO_UNSELECTED,
                    )
                }
            }
        }
    }
}
