/*
 * Builds the list row for the cash payment option, drawn from the item's cash availability state.
 * When cash is available the row is enabled with a radio mark for selection; when disabled it
 * shows a greyed icon and a warning text with the reason; when hidden or unknown it is greyed with
 * no warning. A click reaches the callback only for an available item, and each branch resets view
 * state because rows are reused.
 */
package com.ixbevex.paymentmethods.ui.selectpayment.delegates

import android.view.View
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.showInformation
import com.ixbevex.paymentmethods.databinding.ItemCashBinding
import com.ixbevex.paymentmethods.presentation.selectpayment.CashAvailabilityState
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * The callback takes no arguments, so the caller must already know which item is cash.
 */
internal fun cashAdapterDelegate(
    resourceManager: ResourceManager,
    uiLocalizator: UiLocalizator,
    onClickListener: () -> Unit,
): AdapterDelegate<List<SelectPaymentItem>> = adapterDelegateViewBinding<SelectPaymentItem.Cash, SelectPaymentItem, ItemCashBinding>(
    viewBinding = { layoutInflater, root -> ItemCashBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is SelectPaymentItem.Cash },
) {
    bind {
        // Clicks only count while cash payment is available
        binding.root.setThrottledClickListener {
            // The listener is reattached on every bind and checks the state at click time, so a
            // rebound row never fires for a disabled item.
            if (item.cashAvailabilityState is CashAvailabilityState.Available) {
                onClickListener.invoke()
            }
        }
        // Each branch sets the enabled flag, radio visibility and icon tint, because a reused row
        // keeps whatever the previous item left.
        when (item.cashAvailabilityState) {
            CashAvailabilityState.Available -> {
                binding.root.isEnabled = true
                binding.itemPaymentMethodCashRadio.visibility = View.VISIBLE
                binding.warningTextView.visibility = View.GONE
                // The radio image is chosen only here, since the other branches hide the radio.
                binding.itemPaymentMethodCashRadio.setImageResource(
                    if (item.isSelected) {
                        R.drawable.btn_radio_on
                    } else {
                        R.drawable.btn_radio_off
                    }
                )
                binding.itemPaymentMethodCardIcon.setImageDrawable(
                    context.getCompatDrawable(R.drawable.ic_cash, R.color.cerulean)
                )
            }
            is CashAvailabilityState.Disabled -> {
                binding.root.isEnabled = false
                binding.itemPaymentMethodCashRadio.visibility = View.GONE
                binding.itemPaymentMethodCardIcon.setImageDrawable(
                    context.getCompatDrawable(R.drawable.ic_cash, R.color.gull)
                )
                // The reason picks the warning string; for example, DUE_DEBT gives the debt
                // message.
                val reasonText = when ((item.cashAvailabilityState as CashAvailabilityState.Disabled).reason) {
                    CashAvailabilityState.Reason.DUE_DEBT -> resourceManager.getString(R.string.payment_methods_cash_is_unavailable_with_debt)
                    CashAvailabilityState.Reason.ORDER_TYPE -> resourceManager.getString(R.string.payment_methods_cash_is_unavailable_for_order_type)
                    CashAvailabilityState.Reason.CART_CAP -> {
                        // CART_CAP needs maxAllowedCashPayment to be set, because the !! throws on
                        // null; the limit is formatted as a price into the message.
                        resourceManager.getString(
                            R.string.payment_methods_cash_is_unavailable_cart_cap,
                            uiLocalizator.formatPrice(item.maxAllowedCashPayment!!)
                        )
                    }
                }
                binding.warningTextView.showInformation(reasonText)
                binding.warningTextView.visibility = View.VISIBLE
            }
            // A null state is handled like Hidden: the row is disabled and greyed, with no
            // warning.
            CashAvailabilityState.Hidden, null -> {
                binding.root.isEnabled = false
                binding.itemPaymentMethodCashRadio.visibility = View.GONE
                binding.itemPaymentMethodCardIcon.setImageDrawable(
                    context.getCompatDrawable(R.drawable.ic_cash, R.color.gull)
                )
                binding.warningTextView.visibility = View.GONE
            }
        }
    }
}
