/*
 * Builds the list delegate for the cash payment row: it accepts only PaymentItem.Cash items,
 * inflates a WarningGuidelineBinding, and on each bind styles the row from the item's
 * cashAvailabilityState. The resolver, localizator and click callback given to
 * createPaymentMethodDelegate are captured and passed through setupPaymentMethod into bindItem.
 * Allowed shows the radio and an enabled icon. Restricted shows a warning chosen by reason.
 * Unavailable or null leaves a disabled row with no radio and no warning.
 */
package app.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.core.args.StringVariable
import app.core.args.createSpannableFromVariables
import app.card.getTintedDrawable
import card.setDebouncedClickListener
import checkout.PaymentDecision
import app.databinding2.WarningGuidelineBinding
import app.di.providers.AdapterDelegate
import dsl.AdapterDelegateFactory
import dsl.DelegateViewHolder
import app.paymentmethods.PaymentItem
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.theme5.AppTheme
import app.theme3.showWarning
import app.ui.StringResolver
import com.ixbevex.coreui.ui.UiLocalizator

fun createPaymentMethodDelegate(
    resourceManager: StringResolver,
    uiLocalizator: UiLocalizator,
    onClickListener: () -> Unit
): AdapterDelegate<List<PaymentItem>> {
    // doesSatisfy ignores its other two arguments and decides on item type alone, so the Cash
    // casts in bindItem hold for items this delegate accepts.
    return AdapterDelegateFactory(
        inflateBinding = ::inflatePaymentMethodBinding,
        doesSatisfy = { item, _, _ -> item is PaymentItem.Cash },
        createSetup = {
            setupPaymentMethod(
                resourceManager,
                uiLocalizator,
                onClickListener,
                holder = it,
            )
        },
        createInflaterFactory = PaymentMethodInflaterFactory,
    )
}

private fun inflatePaymentMethodBinding(
    inflater: LayoutInflater,
    root: ViewGroup,
): WarningGuidelineBinding {
    // Passing false keeps the view unattached, so the parent only supplies layout parameters.
    return WarningGuidelineBinding.inflate(inflater, root, false)
}

private fun setupPaymentMethod(
    resourceManager: StringResolver,
    uiLocalizator: UiLocalizator,
    onClickListener: () -> Unit,
    holder: DelegateViewHolder<PaymentItem>
) {
    holder.onBind {
        bindItem(
            holder = holder,
            resourceManager = resourceManager,
            uiLocalizator = uiLocalizator,
            onClickListener = onClickListener,
        )
    }
}

private fun bindItem(
    holder: DelegateViewHolder<PaymentItem>,
    resourceManager: StringResolver,
    uiLocalizator: UiLocalizator,
    onClickListener: () -> Unit,
) {
    // The cast assumes the holder was created through inflatePaymentMethodBinding.
    val binding = holder.binding as WarningGuidelineBinding
    // Clicks only take effect while cash payment is allowed
    binding.root.setDebouncedClickListener {
        if ((holder.item as PaymentItem.Cash).cashAvailabilityState is PaymentDecision.Allowed) {
            onClickListener.invoke()
        }
    }
    val item = holder.item as PaymentItem.Cash
    // Each branch sets the root's enabled state, radio visibility, start icon and warning
    // visibility, so a rebound view keeps nothing from an earlier item.
    when (val decision = item.cashAvailabilityState) {
        PaymentDecision.Allowed -> {
            binding.root.isEnabled = true
            binding.itemPaymentMethodCashRadio.isVisible = true
            binding.warningTextView.isGone = true
            // The radio image is set only in this branch, because the other branches hide the
            // radio.
            binding.itemPaymentMethodCashRadio.setImageResource(
                if (item.isSelected) {
                    DrawableIds.radioSelected
                } else {
                    DrawableIds.radioUnselected
                }
            )
            binding.startIcon.setImageDrawable(
                holder.context.getTintedDrawable(DrawableIds.cashIcon, ColorIds.iconEnabled),
            )
        }

        is PaymentDecision.Restricted -> {
            binding.root.isEnabled = false
            binding.itemPaymentMethodCashRadio.isGone = true
            binding.startIcon.setImageDrawable(
                holder.context.getTintedDrawable(DrawableIds.cashIcon, ColorIds.iconDisabled),
            )
            // With no else branch, the when must cover every Reason value. Only CART_CAP builds a
            // formatted message; the other reasons use plain string resources.
            val message: CharSequence = when (decision.reason) {
                PaymentDecision.Reason.DUE_DEBT ->
                    resourceManager.getString(ResourceIds.dueDebtWarning)
                PaymentDecision.Reason.ORDER_TYPE ->
                    resourceManager.getString(ResourceIds.orderTypeWarning)
                PaymentDecision.Reason.CART_CAP -> {
                    val template = resourceManager.getString(ResourceIds.cartCapWarning)
                    // maxAllowedCashPayment must be non-null whenever the reason is CART_CAP. Its
                    // localized amount is passed as the value for the {amount} key in the
                    // template.
                    createSpannableFromVariables(
                        template,
                        holder.context,
                        StringVariable(
                            key = "{amount}",
                            content = uiLocalizator.formatAmount(item.maxAllowedCashPayment!!),
                            appearance = AppTheme.defaultTextAppearance
                        )
                    )
                }
                PaymentDecision.Reason.HIGH_RISK_ITEM ->
                    resourceManager.getString(ResourceIds.highRiskWarning)
            }
            binding.warningTextView.showWarning(message)
            binding.warningTextView.isVisible = true
        }
        // Unavailable and a missing state share the same disabled look, with no warning text.
        PaymentDecision.Unavailable,
        null -> {
            binding.root.isEnabled = false
            binding.itemPaymentMethodCashRadio.isGone = true
            binding.startIcon.setImageDrawable(
                holder.context.getTintedDrawable(DrawableIds.cashIcon, ColorIds.iconDisabled),
            )
            binding.warningTextView.isGone = true
        }
    }
}
