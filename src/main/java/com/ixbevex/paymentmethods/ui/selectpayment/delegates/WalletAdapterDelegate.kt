/*
 * Builds a RecyclerView adapter delegate that draws a wallet payment row from
 * SelectPaymentItem.Wallet. The row shows the balance, an optional reserved amount and a warning
 * chosen from the item's warning state. Each bind first detaches the checkbox listener, then sets
 * every view from the item, then reattaches the listener. As a result, checkbox changes made by
 * binding never reach onSelectListener, and only user toggles are reported.
 */
package com.ixbevex.paymentmethods.ui.selectpayment.delegates

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.views.showInformation
import com.ixbevex.paymentmethods.databinding.ItemWalletBinding
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletWarningState
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletWarningState.Reason.*
import com.ixbevex.paymentmethods.ui.selectpayment.SelectPaymentItem
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import java.math.BigDecimal

fun walletAdapterDelegate(
    uiLocalizator: UiLocalizator,
    resourceManager: ResourceManager,
    onSelectListener: (isChecked: Boolean) -> Unit,
) = adapterDelegateViewBinding<SelectPaymentItem.Wallet, SelectPaymentItem, ItemWalletBinding>(
    viewBinding = { layoutInflater, root -> ItemWalletBinding.inflate(layoutInflater, root, false) },
    on = { item, _, _ -> item is SelectPaymentItem.Wallet },
    block = {
        // the row's item is known only once it is bound
        bind { binding.run {
            // A recycled row still carries the previous item's listener, so setting isChecked
            // below would otherwise fire onSelectListener for a change the code made itself.
            walletCheckBox.setOnCheckedChangeListener(null)

            balanceTextView.text =
                resourceManager.getString(
                    R.string.payment_methods_wallet_balance,
                    uiLocalizator.formatPrice(item.walletBalance),
                )
            // The comparison uses compareTo, so a balance of 0.00 counts as no balance, just as 0
            // does.
            val hasBalance = item.walletBalance > BigDecimal.ZERO
            // The row is enabled only when there is a balance and the wallet can be applied.
            val isEnabled = hasBalance && item.isWalletCanBeApplied

            // The same colour resource drives both the title text and the wallet icon, so the two
            // always change together.
            val textColorRes = if (hasBalance) R.color.mine_shaft else R.color.shuttle
            titleTextView.setTextColor(context.getCompatColor(textColorRes))
            walletIconImageView.setImageDrawable(
                context.getCompatDrawable(R.drawable.ic_wallet, textColorRes),
            )
            // Enabling the row and showing the checkbox are set independently, so a visible
            // checkbox can sit on a disabled row.
            root.isEnabled = isEnabled
            walletCheckBox.isVisible = item.isWalletCheckboxVisible
            // With a zero or negative balance the checkbox is shown unchecked.
            walletCheckBox.isChecked = hasBalance && item.isSelected

            val reservedAmount = item.reservedBalance
            // A null reservedBalance hides the line, and its text is then left as it was.
            reservedAmountTextView.isVisible = reservedAmount != null
            reservedAmount?.let {
                reservedAmountTextView.text =
                    resourceManager.getString(
                        R.string.common_payment_method_reserved_credits,
                        uiLocalizator.formatPrice(it),
                    )
            }

            // Only the Available state produces a warning; any other state gives null, which hides
            // the warning view.
            val warningStringRes = (item.walletWarningState as? WalletWarningState.Available)?.let { available ->
                when (available.reason) {
                    // This reads the checkbox state already set above, so the message appears only
                    // when the balance is positive and the item is selected.
                    WALLET_PARTIAL_COVERAGE -> R.string.orders_cost_payment_methods_deducted_wallet.takeIf { walletCheckBox.isChecked }
                    WALLET_NOT_ENOUGH_NO_PM -> R.string.payment_methods_please_top_up_your_wallet_or_add_another_payment_method
                    WALLET_NOT_ENOUGH_PM_PRESENT -> R.string.payment_methods_please_top_up_your_wallet
                    WALLET_ALLOWED_NO_PM_CART_CAP -> R.string.payment_methods_please_top_up_your_wallet_or_add_another_payment_method
                    WALLET_ALLOWED_NO_PM_PERSON_RELATED -> R.string.payment_methods_wallet_unavailable_standalone_in_this_order
                    WALLET_NOT_ALLOWED_NO_PM_WALLET_SWITCH_OFF -> R.string.payment_methods_not_enough_funds_add_payment_method
                    WALLET_NOT_ALLOWED_NO_PM_DELIVERY -> R.string.payment_methods_wallet_insufficient_please_add_credit_card
                    WALLET_BALANCE_SHOULD_BE_POSITIVE -> R.string.payment_methods_to_use_wallet_balance_should_be_positive
                }
            }

            val warningText = warningStringRes?.let { resourceManager.getString(it) }
            // The view is hidden when there is no resource or the resolved string is empty, though
            // an empty string is still passed to showInformation.
            walletWarningView.isVisible = warningText.isNullOrEmpty().not()
            warningText?.let { walletWarningView.showInformation(it) }

            walletCheckBox.setOnCheckedChangeListener { _, isChecked ->
                if (absoluteAdapterPosition != NO_POSITION) {
                    onSelectListener(isChecked)
                }
            }
        } }
    },
)
