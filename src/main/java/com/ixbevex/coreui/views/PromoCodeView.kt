/*
 * Displays a promo-code field with one action button that submits the entered code or, once a code
 * is applied, asks for its removal, and renders the reward an applied code carries. The host must
 * call init with a UiLocalizator and a Listener before the user edits or submits, because both are
 * lateinit. The host then drives the states: showProgress while a code is checked, showPromoCode
 * to show the result as applied or editable, and showErrorMessage for a rejected code. The field's
 * enabled flag doubles as the state marker that decides what the action button does. Text set by
 * code goes through setPromoCodeWithoutCallback, which drops focus so the shared watcher does not
 * echo it to the listener but still updates the button and clears the error.
 */
package com.ixbevex.coreui.views

import com.ixbevex.coreui.R

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreui.databinding.ViewPromoCodeBinding
import com.ixbevex.coreentity.entity.order.CashBackBonusInfo
import androidx.core.content.ContextCompat.getColor
import app.card.hideKeyboard
import app.card.setDebouncedClickListener
import com.ixbevex.coreui.ui.UiLocalizator
import java.math.BigDecimal
import java.time.Instant

/**
 * A custom view for promo code input and management functionality.
 * Provides UI for entering, displaying, and managing promotional codes and their associated benefits.
 *
 * @param context The context this view is running in
 * @param attrs The attributes of the XML tag that is inflating the view
 * @param defStyleAttr The default style to apply to this view
 */
class PromoCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated eagerly, so the init block can wire the children straight away.
     */
    private val binding = ViewPromoCodeBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var listener: Listener
    /**
     * Read only when an applied code has a bonus to format; reading it before init() throws.
     */
    private lateinit var uiLocalizator: UiLocalizator

    init {
        binding.promoEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding.promoEditText.hasFocus()) {
                    // Only user edits are forwarded. This also needs init() to have run, because
                    // listener is lateinit and would throw if read before.
                    listener.onPromoCodeChanged(s?.toString() ?: "")
                }
                // Runs for every write, typed or not, so the button is enabled for any non-empty
                // text and any shown error disappears on the next change.
                binding.promoActionTextView.isEnabled = s.isNullOrEmpty().not()
                clearError()
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.promoEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitPromo()
                true
            } else {
                false
            }
        }

        binding.promoActionTextView.setDebouncedClickListener {
            // resetPromoInput enables the field and showAppliedPromo disables it, so the same
            // button either applies or removes the code.
            if (binding.promoEditText.isEnabled) {
                submitPromo()
            } else {
                listener.onDeleteClicked()
            }
        }

        // Runs before init(); this works only because the field has no focus yet, so the watcher
        // does not read the lateinit listener.
        resetPromoInput("")
    }

    private fun submitPromo() {
        // Focus is dropped before the code is read, so the Done key and the button behave alike.
        clearFocus()
        val enteredPromoCode = enteredPromoCode
        if (enteredPromoCode.isNotEmpty()) {
            listener.onApplyClicked(enteredPromoCode)
        } else {
            hideKeyboard()
            // A blank entry never reaches onApplyClicked; emptying the field also disables the
            // button through the watcher.
            setPromoCodeWithoutCallback(null)
        }
    }

    private fun setPromoCodeWithoutCallback(promoCode: String?) {
        // Focus is dropped around setText so the watcher's hasFocus check skips the listener, then
        // requested again on this view so typing can continue.
        val hasFocus = binding.promoEditText.hasFocus()
        if (hasFocus) clearFocus()
        binding.promoEditText.setText(promoCode)
        // Puts the cursor at the end of the new text; null text becomes empty, so the index is 0.
        binding.promoEditText.setSelection(promoCode?.length ?: 0)
        if (hasFocus) requestFocus()
        // The applied label mirrors the field so the applied group shows the same code.
        binding.appliedPromoTextView.text = promoCode
    }

    private fun showAppliedPromo(
        promoCode: String,
        referralBonus: BigDecimal?,
        cashBackBonus: CashBackBonusInfo?
    ) {
        // A code counts as completed only when it carries a bonus; without one it stays in the
        // disabled field and no reward text is built.
        val isCompleted = referralBonus != null || cashBackBonus != null
        setPromoCodeWithoutCallback(promoCode)
        binding.promoActionTextView.setText(R.string.promo_remove)
        if (isCompleted) {
            binding.appliedPromoInfoTextView.visibility = View.VISIBLE
            // buildRewardText throws when both bonuses are null, which this branch rules out.
            binding.appliedPromoInfoTextView.text = buildRewardText(referralBonus, cashBackBonus)
        } else {
            binding.appliedPromoInfoTextView.visibility = View.GONE
        }
        binding.promoEditText.visibility = if (isCompleted) View.GONE else View.VISIBLE
        binding.promoEditText.isEnabled = false
        binding.appliedPromoGroup.visibility = if (isCompleted) View.VISIBLE else View.GONE
        binding.checkMarkImageView.visibility = View.VISIBLE
        binding.promoProgressView.visibility = View.GONE
        // Left enabled so the button, now showing the remove label, can call onDeleteClicked.
        binding.promoActionTextView.isEnabled = true
    }

    private fun resetPromoInput(promoCode: String) {
        setPromoCodeWithoutCallback(promoCode)
        binding.promoActionTextView.setText(R.string.promo_apply)
        binding.promoEditText.isEnabled = true
        binding.promoEditText.visibility = View.VISIBLE
        binding.appliedPromoGroup.visibility = View.GONE
        binding.checkMarkImageView.visibility = View.GONE
        binding.promoProgressView.visibility = View.GONE

        // An empty code leaves the button disabled until the user types something.
        binding.promoActionTextView.isEnabled = promoCode.isNotEmpty()
    }

    fun showErrorMessage(message: String) {
        // Resetting must come first: its text write runs clearError through the watcher, which
        // would wipe a message shown earlier. The trimmed current entry is written back, keeping
        // what the user typed.
        resetPromoInput(enteredPromoCode)
        binding.promoErrorTextView.visibility = View.VISIBLE
        binding.promoErrorTextView.text = message
        binding.promoHorizontalDivider.setBackgroundColor(getColor(context, R.color.divider_error))
    }

    private fun clearError() {
        binding.promoErrorTextView.visibility = View.GONE
        binding.promoErrorTextView.text = null
        binding.promoHorizontalDivider.setBackgroundColor(getColor(context, R.color.divider_normal))
    }

    fun showPromoCode(
        validInfo: Boolean,
        promoCode: String,
        referralBonus: BigDecimal?,
        cashBackBonus: CashBackBonusInfo?
    ) {
        // An empty code is never shown as applied, even when validInfo is true.
        if (promoCode.isNotEmpty() && validInfo) {
            showAppliedPromo(promoCode, referralBonus, cashBackBonus)
        } else {
            resetPromoInput(promoCode)
        }
        clearFocus()
    }

    private fun buildReferralText(bonusValue: BigDecimal, expirationDate: Instant?): String {
        return if (expirationDate == null) {
            // Formats a fixed cash-back amount; the until variant adds the expiration day.
            context.getString(R.string.cash_back_amount, uiLocalizator.formatPrice(bonusValue))
        } else {
            context.getString(
                R.string.cash_back_amount_until,
                uiLocalizator.formatPrice(bonusValue),
                uiLocalizator.formatDay(expirationDate)
            )
        }
    }

    private fun buildCashBackText(maxBonusValue: BigDecimal?, percentage: Float, expirationDate: Instant?): String {
        // Picks one of four strings by which optional parts exist; a cap of 500 with no expiration
        // date, for example, uses cash_back_percent_up_to with the percent and the price.
        return when {
            maxBonusValue != null && expirationDate != null -> context.getString(
                R.string.cash_back_percent_up_to_until,
                uiLocalizator.formatPercent(percentage),
                uiLocalizator.formatPrice(maxBonusValue),
                uiLocalizator.formatDay(expirationDate)
            )
            maxBonusValue != null -> context.getString(
                R.string.cash_back_percent_up_to,
                uiLocalizator.formatPercent(percentage),
                uiLocalizator.formatPrice(maxBonusValue)
            )
            expirationDate != null -> context.getString(
                R.string.cash_back_percent_until,
                uiLocalizator.formatPercent(percentage),
                uiLocalizator.formatDay(expirationDate)
            )
            else -> context.getString(R.string.cash_back_percent, uiLocalizator.formatPercent(percentage))
        }
    }

    private fun buildRewardText(referralBonus: BigDecimal?, cashBackBonus: CashBackBonusInfo?): String {
        // A referral bonus wins over cash back, and within cash back a fixed bonusValue wins over
        // the percentage form; only when both arguments are null does it throw.
        return referralBonus?.let { value ->
            context.getString(R.string.referral_bonus_amount, uiLocalizator.formatPrice(value))
        } ?: cashBackBonus?.let { info ->
            info.bonusValue?.let { bonusValue ->
                buildReferralText(bonusValue, info.expirationDate)
            } ?: buildCashBackText(info.maxBonusValue, info.percentage.toFloat(), info.expirationDate)
        } ?: throw IllegalStateException("Referral bonus and cash back bonus can not be null at the same time")
    }

    private val enteredPromoCode: String
        get() = binding.promoEditText.text?.toString()?.trim() ?: ""

    /**
     * Calling it again replaces both references; callbacks that follow use the new listener.
     */
    fun init(uiLocalizator: UiLocalizator, listener: Listener) {
        this.listener = listener
        this.uiLocalizator = uiLocalizator
    }

    fun showProgress() {
        // Disabling the button blocks further apply or delete taps while the progress indicator
        // shows.
        clearFocus()
        binding.promoProgressView.visibility = View.VISIBLE
        // The field's state is left alone; showPromoCode or showErrorMessage later restores the action button.
        binding.promoActionTextView.isEnabled = false
    }

    interface Listener {

        fun onPromoCodeChanged(promoCode: String)

        fun onDeleteClicked()

        fun onApplyClicked(promoCode: String)
    }
}
