/*
 * Shows the promo-code card on the checkout screen: a text field and one action button that switch
 * between an editable Apply mode (resetState) and a locked Remove mode with a check mark and an
 * optional bonus banner (showAppliedPromo). The button's action depends on whether the field is
 * enabled. Typing is reported to the Listener only while the field has focus. Text set by the code
 * goes through setPromoCodeWithoutCallback, which drops focus first, so it is not reported. The
 * host sets the state through showPromoCode and showErrorMessage.
 */
package com.ixbevex.delivery.ui.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.card.getStringFormatted
import app.card.hideKeyboard
import app.card.setDebouncedClickListener
import com.ixbevex.coreentity.entity.order.CashBackBonusInfo
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.setRoundedCardViewParams
import com.ixbevex.coreui.views.InformationAccent
import com.ixbevex.coreui.views.showAttention
import com.ixbevex.coreui.views.showInformation
import com.ixbevex.delivery.databinding.ViewCheckoutPromocodeBinding
import java.math.BigDecimal
import java.time.Instant

class PromoCodeCheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * onPromoCodeChanged gets the raw text on each focused edit. onApplyClicked gets the trimmed,
     * non-empty code. onDeleteClicked fires when the button is pressed in the locked mode.
     */
    interface Listener {
        fun onPromoCodeChanged(promoCode: String)
        fun onApplyClicked(promoCode: String)
        fun onDeleteClicked()
    }

    /**
     * Holds the outer view so it can reach the listener and hide the warning on every text change.
     */
    private class PromoCodeTextWatcher(
        private val binding: ViewCheckoutPromocodeBinding,
        private val view: PromoCodeCheckoutView
    ) : TextWatcher {

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // The focus check filters out text set by the code, because
            // setPromoCodeWithoutCallback clears focus before it calls setText.
            if (binding.promoEditText.hasFocus()) {
                view.listener.onPromoCodeChanged(s?.toString().orEmpty())
            }

            // The button is enabled on the raw text, so a field of only spaces enables Apply.
            // submitPromoCode then trims that to empty and clears the field instead of calling the
            // listener.
            binding.actionButton.isEnabled = !s.isNullOrEmpty()
            // Every change hides the warning, including text set by the code. Callers that show a
            // warning must therefore set the text first.
            view.hideWarning()
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }

    private val binding = ViewCheckoutPromocodeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both must be set via init before any user input or state call, or the lateinit access
     * throws.
     */
    private lateinit var listener: Listener
    private lateinit var uiLocalizator: UiLocalizator

    init {
        setRoundedCardViewParams()
        binding.titleTextView.setText(R.string.cart_checkout_promo_code_title)
        binding.promoEditText.addTextChangedListener(PromoCodeTextWatcher(binding, this))
        // Only the Done action submits and is consumed. Other IME actions keep their default
        // handling.
        binding.promoEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_DONE -> {
                    submitPromoCode()
                    true
                }

                else -> false
            }
        }
        // An enabled field means editable mode, so the press applies the code. A disabled field
        // means the code is applied, so the press asks to remove it.
        binding.actionButton.setDebouncedClickListener {
            if (binding.promoEditText.isEnabled) {
                submitPromoCode()
            } else {
                listener.onDeleteClicked()
            }
        }
        // The card starts empty and editable, with the button disabled.
        resetState("")
    }

    private fun formatCashBackText(bonusValue: BigDecimal, expirationDate: Instant?): String {
        return if (expirationDate == null) {
            getStringFormatted(
                R.string.cash_back_amount,
                uiLocalizator.formatPrice(bonusValue)
            )
        } else {
            getStringFormatted(
                R.string.cash_back_amount_until,
                uiLocalizator.formatPrice(bonusValue),
                uiLocalizator.formatDay(expirationDate)
            )
        }
    }

    /**
     * Returns to editable mode with the given text. The button is enabled only when the text is
     * non-empty, and the warning is hidden by the watcher when the text is set.
     */
    private fun resetState(promoCode: String) {
        setPromoCodeWithoutCallback(promoCode)
        binding.actionButton.setText(R.string.promo_apply)
        binding.promoEditText.isEnabled = true
        binding.markImageView.isVisible = false
        binding.actionButton.isEnabled = promoCode.isNotEmpty()
    }

    /**
     * Picks one of four strings by whether a maximum amount and an expiry date are present. The
     * percentage is always included.
     */
    private fun formatDiscountText(
        maxBonusValue: BigDecimal?,
        percentage: Float,
        expirationDate: Instant?
    ): String = when {
        maxBonusValue != null && expirationDate != null -> {
            getStringFormatted(
                R.string.cash_back_percent_up_to_until,
                uiLocalizator.formatPercent(percentage),
                uiLocalizator.formatPrice(maxBonusValue),
                uiLocalizator.formatDay(expirationDate)
            )
        }

        maxBonusValue != null && expirationDate == null -> {
            getStringFormatted(
                R.string.cash_back_percent_up_to,
                uiLocalizator.formatPercent(percentage),
                uiLocalizator.formatPrice(maxBonusValue)
            )
        }

        maxBonusValue == null && expirationDate != null -> {
            getStringFormatted(
                R.string.cash_back_percent_until,
                uiLocalizator.formatPercent(percentage),
                uiLocalizator.formatDay(expirationDate)
            )
        }

        else -> {
            getStringFormatted(R.string.cash_back_percent, uiLocalizator.formatPercent(percentage))
        }
    }

    private fun formatReferralBonus(amount: BigDecimal): String {
        return getStringFormatted(R.string.referral_bonus_amount, uiLocalizator.formatPrice(amount))
    }

    private fun hideWarning() {
        binding.warningView.isVisible = false
    }

    /**
     * Null text gives an empty string, and surrounding whitespace is removed.
     */
    private fun getEnteredPromoCode(): String {
        return binding.promoEditText.text?.toString()?.trim().orEmpty()
    }

    /**
     * Clearing focus on this view stops the watcher from reporting the change. If the field was
     * focused, focus is requested back on this view afterwards. The cursor is placed at the end,
     * or at 0 for null.
     */
    private fun setPromoCodeWithoutCallback(promoCode: String?) {
        val hadFocus = binding.promoEditText.hasFocus()
        if (hadFocus) clearFocus()
        binding.promoEditText.setText(promoCode)
        binding.promoEditText.setSelection(promoCode?.length ?: 0)
        if (hadFocus) requestFocus()
    }

    /**
     * Focus is cleared before the code is read, so no later edit is reported mid-submit.
     */
    private fun submitPromoCode() {
        clearFocus()
        val promoCode = getEnteredPromoCode()
        if (promoCode.isNotEmpty()) {
            listener.onApplyClicked(promoCode)
        } else {
            // Empty input: hide the keyboard and clear the field
            hideKeyboard()
            // Passing null empties the field and puts the cursor at 0.
            setPromoCodeWithoutCallback(null)
        }
    }
    /**
     * A referral bonus takes precedence over cashback info. Fixed cashback wins over
     * percentage, and null means no banner.
     */
    private fun resolveDiscountText(
        discountAmount: BigDecimal?,
        promoCodeInfo: CashBackBonusInfo?
    ): String? = when {
        discountAmount != null -> formatReferralBonus(discountAmount)

        promoCodeInfo != null -> {
            // A non-null bonusValue selects the fixed-amount text. Only when it is null is the
            // percentage text used.
            promoCodeInfo.bonusValue?.let {
                // Fixed cashback bonus
                formatCashBackText(it, promoCodeInfo.expirationDate)
            } ?: run {
                // Fallback to percentage-based discount
                formatDiscountText(
                    promoCodeInfo.maxBonusValue,
                    promoCodeInfo.percentage.toFloat(),
                    promoCodeInfo.expirationDate
                )
            }
        }

        else -> null
    }

    private fun showAppliedPromo(
        promoCode: String,
        discountAmount: BigDecimal?,
        promoCodeInfo: CashBackBonusInfo?
    ) {
        // The banner text is resolved before the field text is set, but it is shown only
        // afterwards, because setting the text hides the warning through the watcher.
        val discountText = resolveDiscountText(discountAmount, promoCodeInfo)

        setPromoCodeWithoutCallback(promoCode)
        binding.actionButton.setText(R.string.promo_remove)

        binding.warningView.isVisible = !discountText.isNullOrEmpty()
        if (!discountText.isNullOrEmpty()) {
            binding.warningView.showInformation(
                message = discountText,
                accent = InformationAccent.DE_YORK
            )
        }

        // The locked field is what makes the action button call onDeleteClicked.
        binding.promoEditText.isEnabled = false
        binding.markImageView.isVisible = true
        binding.actionButton.isEnabled = true
    }

    /**
     * Keeps the user's trimmed code in editable mode. The warning is shown after resetState, since
     * resetState's text change hides it.
     */
    fun showErrorMessage(errorMessage: String) {
        resetState(getEnteredPromoCode())

        binding.warningView.isVisible = true
        binding.warningView.showAttention(errorMessage)
    }
    /**
     * The locked mode is used only for a non-empty code with isApplied true. Otherwise the code
     * stays editable. For example, ("SAVE", null, null, true) locks the field with Remove and
     * shows no banner, because the discount text is null.
     */
    fun showPromoCode(
        promoCode: String,
        referralBonus: BigDecimal?,
        cashBackBonus: CashBackBonusInfo?,
        isApplied: Boolean
    ) {
        val discountAmount = referralBonus
        val promoCodeInfo = cashBackBonus
        val isPromoValid = isApplied

        if (promoCode.isNotEmpty() && isPromoValid) {
            showAppliedPromo(promoCode, discountAmount, promoCodeInfo)
        } else {
            resetState(promoCode)
        }

        // Focus is dropped after every state update, so the next edit counts as user input only
        // after the user focuses the field again.
        clearFocus()
    }

    /**
     * Sets both lateinit fields, so it must run before any user input reaches the watcher or the
     * button.
     */
    fun init(localizator: UiLocalizator, listener: Listener) {
        this.listener = listener
        this.uiLocalizator = localizator
    }
}
