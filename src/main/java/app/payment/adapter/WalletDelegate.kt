/*
 * Builds the wallet row of a payment list. Each bind shows the formatted balance, picks a colour,
 * sets enablement and the checkbox state, shows any reserved amount, then fills a warning view.
 * bindWarningView turns the item's WalletWarningState into text or an info section. For partial
 * coverage it relies on the checkbox state already set. User toggles reach onSelectListener only
 * through the listener attached at the end of bind.
 */
package app.payment.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.card.getColor
import app.card.getTintedDrawable
import app.databinding2.CheckBoxFormBinding
import app.paymentmethods.PaymentItem
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.theme3.bindInfoSection
import app.theme3.showWarning
import app.ui.DateFormatter
import app.ui.StringResolver
import com.ixbevex.coreui.views.WarningView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import java.math.BigDecimal
import wallet.applicability.WalletWarningState
import wallet.applicability.WalletWarningState.WarningReason

fun createWalletDelegate(
    uiLocalizator: DateFormatter,
    resourceManager: StringResolver,
    onSelectListener: (Boolean) -> Unit,
): AdapterDelegate<List<PaymentItem>> =
    adapterDelegateViewBinding<PaymentItem.Wallet, PaymentItem, CheckBoxFormBinding>(
        { inflater, root -> CheckBoxFormBinding.inflate(inflater, root, false) },
    ) {
        bind {
            with(binding) {

                // Detaching the old listener first keeps the isChecked assignment below from
                // firing onSelectListener while a recycled row is rebound.
                walletCheckBox.setOnCheckedChangeListener(null)

                val walletBalanceLabel = resourceManager(
                    ResourceIds.walletBalanceLabel,
                    uiLocalizator.formatAmount(item.walletBalance),
                )

                titleText.text = walletBalanceLabel

                // A zero or negative balance counts as not positive, e.g. 0.00 leaves the row
                // disabled and the checkbox unchecked.
                val hasPositiveBalance = item.walletBalance > BigDecimal.ZERO
                // Both conditions must hold, so a balance of 5.00 with isWalletCanBeApplied false
                // still leaves the row disabled.
                val isEnabled = hasPositiveBalance && item.isWalletCanBeApplied

                // The alternate colour is used only when the checkbox is hidden yet the wallet can
                // be applied. Every other combination uses the default, for both the value text
                // and the icon tint.
                val logoResId = when {
                    !item.isWalletCheckboxVisible && item.isWalletCanBeApplied -> ColorIds.walletAlternateColor
                    else -> ColorIds.walletDefaultColor
                }

                valueText.setTextColor(getColor(context, logoResId))
                icon.setImageDrawable(
                    getTintedDrawable(context, DrawableIds.walletIcon, logoResId)
                )

                root.isEnabled = isEnabled
                walletCheckBox.isVisible = item.isWalletCheckboxVisible
                // With no positive balance the checkbox is shown unchecked.
                walletCheckBox.isChecked = hasPositiveBalance && item.isSelected

                // A null reservedBalance hides the reserved-amount line, and its text is set only
                // when a value exists.
                val reservedBalanceText = item.reservedBalance
                reservedAmountTextView.isVisible = reservedBalanceText != null
                reservedBalanceText?.let {
                    reservedAmountTextView.text = resourceManager(
                        ResourceIds.reservedAmountLabel,
                        uiLocalizator.formatAmount(it),
                    )
                }

                // Passes the checkbox state just computed, so the partial-coverage warning follows
                // the displayed check rather than item.isSelected alone.
                bindWarningView(
                    view = walletWarningView,
                    resourceManager = resourceManager,
                    isChecked = walletCheckBox.isChecked,
                    state = item.walletWarningState,
                )

                walletCheckBox.setOnCheckedChangeListener { _, isChecked ->
                    // Ignore changes while the holder is not bound to an adapter position
                    if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnCheckedChangeListener
                    onSelectListener(isChecked)
                }
            }
        }
    }

/**
 * NoWarning hides the view, ReasonWarning shows a resolved string or hides the view, and
 * InfoWarning hands the view to bindInfoSection.
 */
private fun bindWarningView(
    view: WarningView,
    resourceManager: StringResolver,
    isChecked: Boolean,
    state: WalletWarningState,
) {
    when (state) {
        WalletWarningState.NoWarning -> {
            view.isVisible = false
        }

        is WalletWarningState.ReasonWarning -> {
            val warningResId = when (state.reason) {
                // Partial coverage is shown only while the wallet is checked; when unchecked this
                // yields null, which hides the view.
                WarningReason.WALLET_PARTIAL_COVERAGE -> if (isChecked) {
                    ResourceIds.walletPartialCoverage
                } else null

                WarningReason.WALLET_NOT_ENOUGH_PM_PRESENT -> ResourceIds.walletNotEnoughPmPresent
                WarningReason.WALLET_NOT_ENOUGH_NO_PM -> ResourceIds.walletNotEnoughNoPm
                // The cart-cap reason reuses the no-payment-method text.
                WarningReason.WALLET_ALLOWED_NO_PM_CART_CAP -> ResourceIds.walletNotEnoughNoPm
                WarningReason.WALLET_ALLOWED_NO_PM_PERSON_RELATED -> ResourceIds.walletAllowedNoPmPersonRelated

                WarningReason.WALLET_NOT_ALLOWED_NO_PM_WALLET_SWITCH_OFF ->
                    ResourceIds.walletNotAllowedWalletSwitchOff

                WarningReason.WALLET_NOT_ALLOWED_NO_PM_DELIVERY ->
                    ResourceIds.walletNotAllowedDelivery

                WarningReason.WALLET_BALANCE_SHOULD_BE_POSITIVE ->
                    ResourceIds.walletBalancePositive
            }

            // A null resource id gives null text without calling the resolver.
            val text = warningResId?.let { resourceManager(it) }

            // Null or empty text hides the view, while showWarning runs for any non-null text,
            // including an empty one.
            view.isVisible = text.isNullOrEmpty().not()
            if (text != null) {
                showWarning(view, text)
            }
        }

        is WalletWarningState.InfoWarning -> {
            // This branch sets no visibility itself and leaves it to bindInfoSection.
            bindInfoSection(view, state.infoSection)
        }
    }
}
