/*
 * Builds the list row for a user's saved payment card on the select-payment screen. The delegate
 * claims SelectPaymentItem.UserPaymentMethod items and inflates ItemCreditCardBinding. On each
 * bind it sets the click handlers and calls the private bind function to fill the views. The card
 * is passed to the callbacks, and any change of selection is left to them.
 */
package com.ixbevex.paymentmethods.ui.selectpayment.delegates

import android.content.Context
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.payment.CreditCard
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.utils.extensions.getExpirationDate
import com.ixbevex.coreui.utils.extensions.getPaymentIcon
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.paymentmethods.databinding.ItemCreditCardBinding
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

internal fun paymentMethodAdapterDelegate(
    onCreditCardClickListener: (PaymentMethod.Card.User) -> Unit,
    onCreditCardLongClickListener: (
        PaymentMethod.Card.User
    ) -> Unit,
    resourceManager: ResourceManager,
): AdapterDelegate<List<SelectPaymentItem>> =
    adapterDelegateViewBinding<SelectPaymentItem.UserPaymentMethod, SelectPaymentItem, ItemCreditCardBinding>(
        { inflater, parent -> ItemCreditCardBinding.inflate(inflater, parent, false) },
        on = { item, _, _ -> item is SelectPaymentItem.UserPaymentMethod }
    ) {
        bind {
            // Returning true consumes the long press, so a regular click does not also fire for
            // the same gesture.
            binding.root.setOnLongClickListener {
                onCreditCardLongClickListener(item.paymentMethod)
                true
            }

            // bind receives both the card and its payment method: the icon comes from the method,
            // while the text fields come from the card.
            val creditCard = item.paymentMethod.creditCard
            bind(
                creditCard,
                binding,
                item.paymentMethod,
                binding.root.context,
                item.isSelected,
                resourceManager,
                item.canBeSelected
            )

            // Only selectable cards react to a regular click
            if (item.canBeSelected) {
                binding.root.setThrottledClickListener { onCreditCardClickListener(item.paymentMethod) }
            } else {
                // Clearing the listener matters because a recycled row may still hold the handler
                // set for a previously bound selectable card.
                binding.root.setOnClickListener(null)
            }
        }
    }

private fun bind(
    data: CreditCard,
    binding: ItemCreditCardBinding,
    paymentMethod: PaymentMethod,
    context: Context,
    isSelected: Boolean,
    resourceManager: ResourceManager,
    canBeSelected: Boolean,
) {
    binding.itemPaymentMethodCardIcon.setImageDrawable(
        paymentMethod.getPaymentIcon(
            context,
            cashTint = R.color.gull
        )
    )
    binding.itemPaymentMethodCardExpirationTextView.text = data.getExpirationDate()
    // last4 is passed as the format argument of the mask string resource.
    binding.itemPaymentMethodCardNumberTextView.text = resourceManager.getString(
        R.string.more_payment_card_editor_card_number_mask,
        data.last4
    )
    binding.itemPaymentMethodCardHolderTextView.text =
        data.name

    binding.itemPaymentMethodRadio.setImageResource(
        if (isSelected) R.drawable.btn_radio_on else R.drawable.btn_radio_off
    )
    // The radio image is still set above, but the radio is shown only when the card can be
    // selected.
    binding.itemPaymentMethodRadio.isVisible = canBeSelected
}
