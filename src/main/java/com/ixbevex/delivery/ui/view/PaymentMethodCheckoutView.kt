/*
 * Shows the chosen payment method on the checkout card and, under it, a warning that cash is not
 * offered or that the order is paid at once. A caller first passes the localizer to init, then
 * calls setPaymentMethod on each update. That method fills the title, icon and second line, then
 * asks the nested warning helper for a message. The helper keeps a small state so its analytics
 * events fire only on a switch into the cart-cap or negative-balance warning. The view saves and
 * restores that state with its instance state.
 */
package com.ixbevex.delivery.ui.view

import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.BundleCompat
import androidx.core.view.isVisible
import app.card.getColorCompat
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackCheckoutForceCreditCardShownForCapForCashEvent
import com.ixbevex.analytics.events.trackCheckoutForceCreditCardShownForNegativeBalanceEvent
import com.ixbevex.coreentity.entity.payment.CashAvailabilityStatus
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.StringVariable
import com.ixbevex.coreui.utils.extensions.getPaymentIcon
import com.ixbevex.coreui.utils.extensions.getPaymentSecondLine
import com.ixbevex.coreui.utils.extensions.getPaymentTitle
import com.ixbevex.coreui.utils.extensions.setRoundedCardViewParams
import com.ixbevex.coreui.utils.getSpannableString
import com.ixbevex.coreui.views.showAttention
import com.ixbevex.coreui.views.showInformation
import com.ixbevex.delivery.databinding.ViewCheckoutPaymentMethodBinding
import java.math.BigDecimal
import java.math.BigDecimal.ZERO

class PaymentMethodCheckoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewCheckoutPaymentMethodBinding.inflate(LayoutInflater.from(context), this)

    init {
        setRoundedCardViewParams()
    }

    /**
     * Must be set through init before setPaymentMethod or before warningHelper is first read, or
     * access throws.
     */
    private lateinit var uiLocalizator: UiLocalizator

    fun init(uiLocalizator: UiLocalizator) {
        this.uiLocalizator = uiLocalizator
    }

    /**
     * [isPayNowFeatureEnabled] adds the note that the order is paid at once; with
     * [isPaymentMethodChangeBlocked] (a card check is pending) the card takes no clicks.
     */
    fun setPaymentMethod(
        paymentMethod: PaymentMethod?,
        maxAllowedCashPayment: BigDecimal?,
        debt: BigDecimal?,
        clientBalance: BigDecimal?,
        isPayNowFeatureEnabled: Boolean,
        isPaymentMethodChangeBlocked: Boolean,
        cashAvailabilityStatus: CashAvailabilityStatus?,
    ) {
        val method = paymentMethod
        // This is set on every call, so an earlier block is lifted as soon as the flag comes back
        // false.
        isEnabled = !isPaymentMethodChangeBlocked
        binding.titleTextView.setText(R.string.cart_checkout_payment_method)
        // With no method, the icon and second line are hidden and a prompt is shown in the
        // secondary color; the warning below is still resolved.
        if (method == null) {
            binding.paymentIconImageView.isVisible = false
            binding.paymentMethodTextView.setText(R.string.cart_checkout_to_peer_select_payment_method)
            binding.paymentMethodTextView.setTextColor(context.getColorCompat(R.color.secondary_text))
            binding.paymentMethodSecondLineTextView.isVisible = false
        } else {
            val icon = method.getPaymentIcon(context, R.color.secondary_text)
            val title = method.getPaymentTitle(context)
            binding.paymentIconImageView.isVisible = true
            binding.paymentIconImageView.setImageDrawable(icon)
            binding.paymentMethodTextView.text = title
            binding.paymentMethodTextView.setTextColor(context.getColorCompat(R.color.primary_text))

            // A null client balance is passed as zero. A null result hides the second line.
            val secondLineInfo = method.getPaymentSecondLine(
                binding.paymentMethodSecondLineTextView.context, uiLocalizator, clientBalance ?: ZERO
            )
            binding.paymentMethodSecondLineTextView.isVisible = secondLineInfo != null
            // The Tabby method gets the caption appearance and every other method gets the normal
            // one; null info leaves the text null on a hidden view.
            binding.paymentMethodSecondLineTextView.text = secondLineInfo?.text
                ?.let { SpannableString.valueOf(it) }
                ?.getSpannableString(
                    binding.paymentMethodSecondLineTextView.context,
                    textAppearance = if (method is PaymentMethod.Tabby) R.style.TextAppearance_ToYou_Caption
                    else R.style.TextAppearance_ToYou_Normal
                )
            // The end icon is set on every call, and null info clears it, so an icon left by an
            // earlier method does not stay.
            binding.paymentMethodSecondLineTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, secondLineInfo?.endIcon, null
            )
        }

        // The cash cap goes in as the helper's totalPrice, and debt takes priority over client
        // balance. For example, with a null debt and a client balance of -50, -50 is passed.
        val warningMessage = warningHelper.resolveMessage(
            maxAllowedCashPayment,
            method,
            debt ?: clientBalance,
            isPayNowFeatureEnabled,
            cashAvailabilityStatus
        )

        val warningView = binding.warningView.apply {
            isVisible = warningMessage != null
        }

        // A null message only hides the view and leaves its earlier content in place.
        when (warningMessage) {
            is WarningHelper.WarningMessage.Attention -> warningView.showAttention(warningMessage.message)
            is WarningHelper.WarningMessage.Information -> warningView.showInformation(warningMessage.message)
            null -> Unit
        }
    }

    /**
     * Reading warningHelper here can create it, which reads uiLocalizator, so init must run before
     * the framework restores state. A state that is not a Bundle sends null to super.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var baseState: Parcelable? = null
        if (state is Bundle) {
            // API 33 and up use the typed getSerializable; older versions use the deprecated call
            // and a cast.
            warningHelper.state = if (SDK_INT >= TIRAMISU) {
                state.getSerializable(EXTRA_STATE, WarningHelper.WarningState::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getSerializable(EXTRA_STATE) as WarningHelper.WarningState?
            }
            baseState = BundleCompat.getParcelable(state, EXTRA_SUPER_STATE, Parcelable::class.java)
        }
        super.onRestoreInstanceState(baseState)
    }

    /**
     * The super state and the warning state are packed into one Bundle, the shape
     * onRestoreInstanceState expects; this also reads warningHelper.
     */
    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also {
            it.putParcelable(EXTRA_SUPER_STATE, super.onSaveInstanceState())
            it.putSerializable(EXTRA_STATE, warningHelper.state)
        }
    }

    /**
     * Built on first read with the localizer set at that time; NONE skips locking, so it relies on
     * being read from one thread.
     */
    private val warningHelper by lazy(LazyThreadSafetyMode.NONE) {
        WarningHelper(context = context, uiLocalizator)
    }

    private class WarningHelper(
        private val context: Context,
        private val uiLocalizator: UiLocalizator,
        var state: WarningState? = null,
    ) {

        /**
         * Cases are checked in order. With no method and a reason, the reason picks the message;
         * with no method and no reason, the order-type message is shown; with a method, only
         * pay-now gives a message. Example: no method, UNAVAILABLE_DUE_DEBT and a balance of -120
         * give the debt warning showing 120.
         */
        fun resolveMessage(
            totalPrice: BigDecimal?, method: PaymentMethod?, availableBalance: BigDecimal?,
            isPayNowFeatureEnabled: Boolean, availabilityReason: CashAvailabilityStatus?
        ): WarningMessage? = when {
            method == null && availabilityReason != null -> {
                when (availabilityReason) {
                    // These reasons give no warning and leave state as it was.
                    CashAvailabilityStatus.AVAILABLE,
                    CashAvailabilityStatus.UNAVAILABLE_WHEN_TAXI_ORDER_IS_STARTED,
                    CashAvailabilityStatus.UNAVAILABLE_DUE_FAILED_PREPAYMENT -> null

                    CashAvailabilityStatus.UNAVAILABLE_TEMPORARILY_DISABLED -> temporarilyDisabledMessage()
                    // A cart-cap reason must come with a non-null cap or this throws.
                    CashAvailabilityStatus.UNAVAILABLE_DUE_CART_CAP -> cartCapMessage(totalPrice!!)
                    CashAvailabilityStatus.UNAVAILABLE_DUE_DEBT -> {
                        // Falls back to zero when the amount is null, so the message shows a
                        // zero balance.
                        debtMessage(availableBalance ?: ZERO)
                    }

                    CashAvailabilityStatus.UNAVAILABLE_DUE_ORDER_TYPE -> orderTypeMessage()
                }
            }

            method == null -> orderTypeMessage()
            isPayNowFeatureEnabled -> {
                infoMessage()
            }

            else -> null
        }

        /**
         * The event fires only when state switches into CART_CAP, so repeated calls return the
         * same message without tracking again. The formatted amount replaces {amount} in amaranth.
         */
        private fun cartCapMessage(totalPrice: BigDecimal): WarningMessage {
            if (state != WarningState.CART_CAP) {
                state = WarningState.CART_CAP
                Analytics.trackCheckoutForceCreditCardShownForCapForCashEvent()
            }
            return WarningMessage.Attention(
                message = context.getString(R.string.cart_checkout_cash_cap_warning).getSpannableString(
                    context,
                    StringVariable("{amount}", uiLocalizator.formatPrice(totalPrice), textColor = R.color.amaranth)
                ),
            )
        }

        /**
         * Clearing state makes a later cart-cap or debt warning count as new, so its event fires
         * again.
         */
        private fun temporarilyDisabledMessage(): WarningMessage {
            state = null
            return WarningMessage.Attention(message = context.getString(R.string.cart_checkout_cash_temporarily_unavailable))
        }

        /**
         * The amount is shown as an absolute value, so -120.50 is displayed as 120.50; it replaces
         * {balance}.
         */
        private fun debtMessage(availableBalance: BigDecimal): WarningMessage.Attention {
            if (state != WarningState.NEGATIVE_BALANCE) {
                state = WarningState.NEGATIVE_BALANCE
                Analytics.trackCheckoutForceCreditCardShownForNegativeBalanceEvent()
            }
            return WarningMessage.Attention(
                message = context.getString(R.string.cart_checkout_negative_balance_warning).getSpannableString(
                    context,
                    StringVariable(
                        "{balance}",
                        uiLocalizator.formatPrice(availableBalance.abs()),
                        textColor = R.color.amaranth
                    )
                )
            )
        }

        private fun orderTypeMessage(): WarningMessage {
            state = null

            return WarningMessage.Attention(message = context.getString(R.string.cart_checkout_cash_unavailable_for_order_type))
        }

        /**
         * State is not touched here, so going from the debt warning to this one and back does not
         * fire the debt event again.
         */
        private fun infoMessage(): WarningMessage {
            return WarningMessage.Information(
                message = context.getString(R.string.cart_checkout_pay_now_warning)
            )
        }

        sealed interface WarningMessage {
            data class Attention(val message: CharSequence) : WarningMessage
            data class Information(val message: CharSequence) : WarningMessage
        }

        /**
         * Only the two tracked warnings have a state. Java enums are Serializable, which lets
         * onSaveInstanceState store the value with putSerializable.
         */
        enum class WarningState {
            CART_CAP, NEGATIVE_BALANCE
        }

        private companion object

    }

    private companion object {
        /**
         * These keys must stay the same in save and restore, or the restored state is read as
         * null.
         */
        private const val EXTRA_STATE = "warning_state"
        private const val EXTRA_SUPER_STATE = "super_state"
    }

}
