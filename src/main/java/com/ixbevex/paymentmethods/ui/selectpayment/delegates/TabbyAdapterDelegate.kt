/*
 * Builds a list adapter delegate that draws a Tabby payment row for
 * SelectPaymentItem.TabbyPaymentMethod items. The long-press and info-icon listeners are set once
 * when the view is created. On every bind, the item's TabbyState is applied to the row's enabled
 * flag, radio icon and warning text. The icon tint is chosen afterwards from the enabled flag that
 * was just set.
 */
package com.ixbevex.paymentmethods.ui.selectpayment.delegates

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.views.InformationAccent
import com.ixbevex.coreui.views.showInformation
import com.ixbevex.paymentmethods.databinding.ItemTabbyBinding
import com.ixbevex.paymentmethods.entity.TabbyState
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

fun tabbyAdapterDelegate(
    onSelectClickListener: () -> Unit,
    onLongClickListener: () -> Unit,
    onInfoClickListener: () -> Unit,
): AdapterDelegate<List<SelectPaymentItem>> = adapterDelegateViewBinding<SelectPaymentItem.TabbyPaymentMethod, SelectPaymentItem, ItemTabbyBinding>(
    viewBinding = { layoutInflater, parent -> ItemTabbyBinding.inflate(layoutInflater, parent, false) },
) {
    // Returning true marks the long press as handled, so Android does not go on to deliver a
    // normal click for the same gesture.
    binding.root.setOnLongClickListener {
        onLongClickListener()
        true
    }
    binding.tabbyInfoImageView.setThrottledClickListener { onInfoClickListener() }

    bind {
        when (val state = item.state) {
            is TabbyState.Available -> {
                // An Available but not enabled row hides its radio entirely instead of showing it
                // unchecked.
                if (state.isEnabled) {
                    binding.root.isEnabled = true
                    binding.tabbyRadioButton.isVisible = true
                    binding.tabbyRadioButton.setImageResource(
                        if (item.isSelected) {
                            com.ixbevex.coreui.R.drawable.btn_radio_on
                        } else {
                            com.ixbevex.coreui.R.drawable.btn_radio_off
                        },
                    )
                } else {
                    binding.root.isEnabled = false
                    binding.tabbyRadioButton.isGone = true
                }

                // The warning shows whenever a reason exists, even on a disabled row that has no
                // radio.
                binding.tabbyWarningView.isVisible = state.reason != null
                val reason = state.reason
                if (reason != null) {
                    // The when is exhaustive over both reasons, so each one maps to exactly one
                    // string.
                    val reasonText = when (reason) {
                        TabbyState.Reason.TABBY_SHOULD_USES_AS_SINGLE_PAYMENT -> {
                            getString(com.ixbevex.coreui.R.string.payment_methods_tabby_reason_used_as_separate_method)
                        }
                        TabbyState.Reason.TABBY_NOT_ALLOWED_FOR_THIS_MERCHANT -> {
                            getString(com.ixbevex.coreui.R.string.payment_methods_tabby_reason_not_allowed_for_this_merchant)
                        }
                    }
                    binding.tabbyWarningView.showInformation(reasonText, InformationAccent.CERULEAN)
                }
            }
            TabbyState.VisibleOnly -> {
                binding.root.isEnabled = true
                binding.tabbyRadioButton.isVisible = false
                binding.tabbyWarningView.isVisible = false
            }
            TabbyState.Hidden -> {}
        }

        // This must run after the state branch because it reads root.isEnabled. For example,
        // Available with isEnabled false gives the shuttle tint, while VisibleOnly gives
        // mine_shaft.
        binding.tabbyIconImageView.setImageDrawable(
            context.getCompatDrawable(
                com.ixbevex.coreui.R.drawable.ic_tabby,
                if (binding.root.isEnabled) com.ixbevex.coreui.R.color.mine_shaft else com.ixbevex.coreui.R.color.shuttle,
            ),
        )
        // Only Available rows get the select listener from this bind, including disabled ones.
        if (item.state is TabbyState.Available) {
            binding.root.setThrottledClickListener { onSelectClickListener() }
        }
    }
}
