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
import com.ixbevex.coreui.ui.UiLocalizator
import ft.Placeholder
import ft.formatText
import gl.PaymentAvailability
import gl.PaymentMethod
import gt.PaymentMethodUi
import gt.applyDefaults
import gt.resolveColor
import gt.resolveTextAppearance
import ht.showAttention
import ht.showInformation
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import jp.Resources
import jp.Strings
import app.resource.ThemeColors
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.PaymentEvents
import sk0.TextColors
import yw.PaymentMethodCheckoutBinding

internal class PaymentMethodCheckoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PaymentMethodCheckoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        applyDefaults()
    }

    /**
     * Must be set through setup before bindPaymentMethod or before warningHelper is first read, or
     * access throws.
     */
    private lateinit var uiLocalizator: UiLocalizator

    fun setup(uiLocalizator: UiLocalizator) {
        this.uiLocalizator = uiLocalizator
    }

    fun bindPaymentMethod(
        method: PaymentMethod?,
        totalPrice: BigDecimal?,
        availableBalance: BigDecimal?,
        bnpl: BigDecimal?,
        hasPaylaterMethod: Boolean,
        isAlternative: Boolean,
        availabilityReason: PaymentAvailability?,
    ) {
        if (method == null) {
            binding.paymentIconImageView.isVisible = false
            binding.title.setText(Strings.paymentMethodNotSelected)
            binding.title.setTextColor(context.resolveColor(Resources.textMuted))
            binding.paymentMethodSecondLineTextView.isVisible = false
        } else {
            val icon = PaymentMethodUi.icon(method, context, Resources.textMuted)
            val title = PaymentMethodUi.title(method, context)
            binding.paymentIconImageView.isVisible = true
            // isVisible = true already sets VISIBLE; the second assignment changes nothing.
            binding.paymentIconImageView.visibility = VISIBLE
            binding.paymentIconImageView.setImageDrawable(icon)
            binding.title.text = title
            binding.title.setTextColor(context.resolveColor(Resources.textPrimary))

            val secondLineInfo = PaymentMethodUi.secondLine(
                method, binding.paymentMethodSecondLineTextView.context, uiLocalizator, availableBalance ?: bnpl!!
            )
            binding.paymentMethodSecondLineTextView.isVisible = secondLineInfo != null
            binding.paymentMethodSecondLineTextView.text = secondLineInfo?.text
                ?.let { SpannableString.valueOf(it) }
                ?.formatText(
                    binding.paymentMethodSecondLineTextView.context,
                    resId = binding.paymentMethodSecondLineTextView.context.resolveTextAppearance(
                        if (method is PaymentMethod.Installments) TextColors.primary else TextColors.secondary
                    )
                )
            binding.paymentMethodSecondLineTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, secondLineInfo?.icon, null
            )
        }

        // State-changing helper: an analytics event is logged only when the warning state changes,
        // so rebinding the same cap warning does not log it again.
        val warningMessage = warningHelper.resolveMessage(
            totalPrice,
            method,
            availableBalance,
            bnpl,
            hasPaylaterMethod,
            isAlternative,
            availabilityReason
        )

        val warningView = binding.warningView.apply {
            isVisible = warningMessage != null
        }

        when (warningMessage) {
            is WarningHelper.WarningMessage.Attention -> warningView.showAttention(warningMessage.message)
            is WarningHelper.WarningMessage.Information -> warningView.showInformation(warningMessage.message)
            null -> Unit
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var baseState: Parcelable? = null
        if (state is Bundle) {
            // On API 33+ the typed getSerializable is used; older versions need the deprecated
            // untyped call and a cast.
            warningHelper.state = if (SDK_INT >= TIRAMISU) {
                state.getSerializable(EXTRA_STATE, WarningHelper.WarningState::class.java)
            } else {
                @Suppress("DEPRECATION")
                state.getSerializable(EXTRA_STATE) as WarningHelper.WarningState?
            }
            // The parent state is always passed on, null if the bundle was not ours, so the base
            // class still restores its own state.
            baseState = BundleCompat.getParcelable(state, EXTRA_SUPER_STATE, Parcelable::class.java)
        }
        super.onRestoreInstanceState(baseState)
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().also {
            it.putParcelable(EXTRA_SUPER_STATE, super.onSaveInstanceState())
            // Keeping the warning state across recreation stops the cap and balance events being
            // logged again after rotation.
            it.putSerializable(EXTRA_STATE, warningHelper.state)
        }
    }

    /**
     * Lazy, so creation waits until uiLocalizator has been set by setup; reading it earlier
     * throws.
     */
    private val warningHelper by lazy(LazyThreadSafetyMode.NONE) {
        WarningHelper(context = context, uiLocalizator)
    }

    private class WarningHelper(
        private val context: Context,
        private val uiLocalizator: UiLocalizator,
        var state: WarningState? = null,
    ) {

        fun resolveMessage(
            totalPrice: BigDecimal?, method: PaymentMethod?, availableBalance: BigDecimal?,
            bnpl: BigDecimal?, hasPaylaterMethod: Boolean, isAlternative: Boolean, availabilityReason: PaymentAvailability?
        ): WarningMessage? = when {
            // A reason is used only when no method is chosen; with a method, the reason is
            // ignored.
            method == null && availabilityReason != null -> {
                when (availabilityReason) {
                    PaymentAvailability.AVAILABLE,
                    PaymentAvailability.UNAVAILABLE_WHEN_TAXI_ORDER_IS_STARTED,
                    PaymentAvailability.UNAVAILABLE_DUE_FAILED_PREPAYMENT -> null

                    PaymentAvailability.UNAVAILABLE_TEMPORARILY_DISABLED -> temporarilyDisabledMessage()
                    // A cart-cap reason must come with a non-null totalPrice or this throws.
                    PaymentAvailability.UNAVAILABLE_DUE_CART_CAP -> cartCapMessage(totalPrice!!)
                    PaymentAvailability.UNAVAILABLE_FOR_SELECTED_ITEMS -> productCapMessage()
                    PaymentAvailability.UNAVAILABLE_DUE_DEBT -> {
                        // Falls back to zero when both amounts are null, so the message shows a
                        // zero balance.
                        debtMessage(availableBalance ?: bnpl ?: ZERO)
                    }

                    PaymentAvailability.UNAVAILABLE_DUE_ORDER_TYPE -> orderTypeMessage()
                }
            }

            // With no method and no reason, the order-type message is shown.
            method == null -> orderTypeMessage()
            hasPaylaterMethod -> {
                infoMessage(isAlternative)
            }

            else -> null
        }

        private fun cartCapMessage(totalPrice: BigDecimal): WarningMessage {
            // The event is logged only on entering this state; showing the same state again is
            // silent.
            if (state != WarningState.CART_CAP) {
                state = WarningState.CART_CAP
                PaymentEvents.logCartCapReached(Analytics)
            }
            return WarningMessage.Attention(
                message = context.getString(Strings.cartCapWarning).formatText(
                    context,
                    Placeholder("{amount}", uiLocalizator.formatMoney(amount = totalPrice), colorRes = ThemeColors.accent)
                ),
            )
        }

        private fun temporarilyDisabledMessage(): WarningMessage {
            // Clears the state so a later cap or debt warning is logged again.
            state = null
            return WarningMessage.Attention(message = context.getString(Strings.paymentTemporarilyDisabled))
        }

        private fun debtMessage(availableBalance: BigDecimal): WarningMessage.Attention {
            if (state != WarningState.NEGATIVE_BALANCE) {
                state = WarningState.NEGATIVE_BALANCE
                PaymentEvents.logNegativeBalance(Analytics)
            }
            return WarningMessage.Attention(
                message = context.getString(Strings.negativeBalanceWarning).formatText(
                    context,
                    Placeholder(
                        "{balance}",
                        uiLocalizator.formatMoney(amount = availableBalance.abs()),
                        colorRes = ThemeColors.accent
                    )
                )
            )
        }

        private fun productCapMessage(): WarningMessage {
            if (state != WarningState.PRODUCT_CAP) {
                state = WarningState.PRODUCT_CAP
                PaymentEvents.logProductCapReached(Analytics)
            }
            return WarningMessage.Attention(context.getString(Strings.productCapWarning))
        }

        private fun orderTypeMessage(): WarningMessage {
            state = null

            return WarningMessage.Attention(message = context.getString(Strings.orderTypeUnavailable))
        }

        private fun infoMessage(isAlternative: Boolean): WarningMessage {
            return WarningMessage.Information(
                message = context.getString(
                    if (isAlternative) Strings.alternativePaymentInfo else Strings.paylaterPaymentInfo
                )
            )
        }

        sealed interface WarningMessage {
            data class Attention(val message: CharSequence) : WarningMessage
            data class Information(val message: CharSequence) : WarningMessage
        }

        /**
         * Only states that log an event are tracked; the other messages reset the state to null.
         */
        enum class WarningState {
            CART_CAP, PRODUCT_CAP, NEGATIVE_BALANCE
        }

        private companion object

    }

    private companion object {
        private const val EXTRA_STATE = "warning_state"
        private const val EXTRA_SUPER_STATE = "super_state"
    }

}
