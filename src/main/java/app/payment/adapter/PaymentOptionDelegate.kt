/*
 * Renders PaymentItem.PayLater rows: bindPaymentOption attaches the click and long-click handlers
 * once, then hands each payload list to updatePaymentOption. That method either refreshes just the
 * radio icon or rebinds the root flags, icon, text, radio and warning; the click handler depends
 * on the clickable flag set during the full rebind.
 */
package app.payment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import app.databinding2.ImageTextWarningBinding
import app.paymentmethods.ConfigModule
import app.paymentmethods.PaymentItem
import app.paymentmethods.ProvidersModule
import app.resources.DrawableIds
import app.di.providers.AdapterDelegate
import adapterdsl.AdapterDelegateFactory
import adapterdsl.DelegateViewHolder

fun createPaymentOptionDelegate(
    onSelectClickListener: (PayLaterType) -> Unit,
    onLongClickListener: (PayLaterType) -> Unit,
): AdapterDelegate = AdapterDelegateFactory(
    ::inflatePaymentOption,
    { item, _, _ -> item is PaymentItem.PayLater },
    { bindPaymentOption(onSelectClickListener, onLongClickListener) },
    { parent: ViewGroup -> LayoutInflater.from(parent.context) },
)

private fun inflatePaymentOption(inflater: LayoutInflater, root: ViewGroup) =
    ImageTextWarningBinding.inflate(inflater, root, false)

private fun DelegateViewHolder<ImageTextWarningBinding>.updatePaymentOption(payloads: List<Any?>) {
    // Partial update: only the radio icon is refreshed.
    if (ProvidersModule in payloads && ConfigModule !in payloads) {
        updateRadioIcon(binding.payLaterRadioButton, item as PaymentItem.PayLater)
        return
    }

    with(binding) {
        val item = this@updatePaymentOption.item as PaymentItem.PayLater
        root.run {
            // Clickable follows showRadio, so rows without a radio ignore taps through the guard
            // in bindPaymentOption.
            isClickable = item.showRadio
            isLongClickable = item.isLongClickable
        }
        leadingIcon.setImageResource(item.iconRes)
        messageText.apply {
            setText(item.textRes)
            setTextColor(this@updatePaymentOption.getColor(item.textColorRes))
        }
        with(payLaterRadioButton) {
            if (item.showRadio) {
                setVisibility(View.VISIBLE)
                updateRadioIcon(this, item)
            } else {
                setVisibility(View.GONE)
            }
        }
        item.warningInfo?.let { warningInfo ->
            warningView.setVisibility(View.VISIBLE)
            warningView.bindWarning(warningInfo)
        } ?: warningView.setVisibility(View.GONE)
    }
}

private fun updateRadioIcon(radioView: ImageView, item: PaymentItem.PayLater) {
    radioView.setImageResource(
        if (item.isSelected) DrawableIds.RADIO_SELECTED else DrawableIds.RADIO_UNSELECTED,
    )
}

private fun DelegateViewHolder<ImageTextWarningBinding>.bindPaymentOption(
    onSelectClickListener: (PayLaterType) -> Unit,
    onLongClickListener: (PayLaterType) -> Unit,
) {
    val root = binding.root
    root.setThrottledClickListener {
        // The item is read at event time, so the reported payLaterType belongs to the item
        // currently bound.
        if (root.isClickable) onSelectClickListener((item as PaymentItem.PayLater).payLaterType)
    }
    root.setOnLongClickListener {
        onLongClickListener((item as PaymentItem.PayLater).payLaterType)
        // Returning true consumes the long press, so no click is delivered after it.
        true
    }
    bindPayloads { updatePaymentOption(it) }
}
