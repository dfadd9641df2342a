/*
 * Displays a taxi promo-code field that moves between entry, error, pending and applied-discount
 * states, and reports user actions to a TaxiPromoListener. The init block wires the text watcher,
 * the keyboard Done action and the click handlers once, and applyPromo trims the input and either
 * passes it on or clears the field. The caller picks the state by calling setPromoCode,
 * showPromoError, showAppliedPromo or showDiscount, each of which resets most child visibilities,
 * so the last call decides what shows. Every text write passes through the shared watcher, which
 * toggles the apply button and the error icon, so these methods write text before setting
 * visibilities.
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
import com.ixbevex.coreui.databinding.ViewPromoCodeTaxiBinding
import app.card.hideKeyboard
import app.card.setDebouncedClickListener

class PromoCodeTaxiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflation happens during construction, because the init block is the first reader of this
     * lazy value; createBinding attaches the layout to this view as its parent.
     */
    private val binding by lazy { createBinding(context, this) }

    /**
     * Null until setListener is called; every callback uses a safe call, so actions before then
     * are dropped.
     */
    private var listener: TaxiPromoListener? = null

    fun setListener(listener: TaxiPromoListener) {
        this.listener = listener
    }

    init {
        binding.promoEditText.addTextChangedListener(object : TextWatcher {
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
                // Only edits made while the field holds focus reach the listener; this class's own
                // setText calls are forwarded too if the field is still focused, as in applyPromo.
                if (binding.promoEditText.hasFocus()) {
                    listener?.onPromoTextChanged(s?.toString() ?: "")
                }
                // Every text write runs this, so the apply button tracks the text: "AB" shows it,
                // an empty field hides it.
                binding.promoApplyTextView.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.GONE
                binding.errorImageView.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.promoEditText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                applyPromo()
                true
            } else {
                false
            }
        }
        binding.promoApplyTextView.setDebouncedClickListener {
            applyPromo()
        }
        binding.deleteImageView.setDebouncedClickListener {
            listener?.onDeleteClicked()
        }
        binding.infoClickView.setOnClickListener {
            listener?.onInfoClicked()
        }
        // The info tap target starts hidden; only showDiscount can reveal it.
        binding.infoClickView.visibility = View.GONE
    }

    private fun createBinding(
        context: Context,
        view: PromoCodeTaxiView
    ): ViewPromoCodeTaxiBinding =
        ViewPromoCodeTaxiBinding.inflate(LayoutInflater.from(context), view)

    private fun applyPromo() {
        // Whitespace is trimmed and written back, so "  SALE " becomes "SALE" both in the field
        // and in onApplyClicked.
        val enteredPromoCode = binding.promoEditText.text?.toString()?.trim() ?: ""
        binding.promoEditText.setText(enteredPromoCode)
        if (enteredPromoCode.isNotEmpty()) {
            listener?.onApplyClicked(enteredPromoCode)
        } else {
            // A blank entry never reaches the listener; clearing the text also hides the apply
            // button through the watcher.
            hideKeyboard()
            binding.promoEditText.setText(null)
        }
    }

    fun setPromoCode(promoCode: String?) {
        binding.promoEditText.setText(promoCode)
        clearFocus()
        binding.promoEditText.visibility = View.VISIBLE
        binding.promoEditText.isEnabled = true
        binding.errorImageView.visibility = View.GONE
        binding.progressView.visibility = View.GONE
        binding.promoTextView.visibility = View.GONE
        binding.discountTextView.visibility = View.GONE
        binding.deleteImageView.visibility = View.GONE
        binding.infoClickView.visibility = View.GONE
    }

    fun showPromoError(promoCode: String) {
        // Text goes first because the watcher hides the error icon and may show the apply button;
        // the settings below then override both.
        binding.promoEditText.setText(promoCode)
        clearFocus()
        binding.promoEditText.visibility = View.VISIBLE
        binding.promoEditText.isEnabled = true
        binding.promoApplyTextView.visibility = View.GONE
        binding.errorImageView.visibility = View.VISIBLE
        binding.progressView.visibility = View.GONE
        binding.promoTextView.visibility = View.GONE
        binding.discountTextView.visibility = View.GONE
        binding.deleteImageView.visibility = View.GONE
        binding.infoClickView.visibility = View.GONE
    }

    /**
     * Shows the code in a disabled field with the progress indicator and every action hidden, so
     * no input is accepted.
     */
    fun showAppliedPromo(promoCode: String) {
        binding.promoEditText.setText(promoCode)
        binding.promoEditText.visibility = View.VISIBLE
        binding.promoEditText.isEnabled = false
        binding.promoApplyTextView.visibility = View.GONE
        binding.errorImageView.visibility = View.GONE
        binding.progressView.visibility = View.VISIBLE
        binding.promoTextView.visibility = View.GONE
        binding.discountTextView.visibility = View.GONE
        binding.deleteImageView.visibility = View.GONE
        binding.infoClickView.visibility = View.GONE
    }

    fun showDiscount(
        promoCode: String,
        discount: String?,
        showInfoButton: Boolean
    ) {
        binding.promoEditText.visibility = View.GONE
        binding.promoApplyTextView.visibility = View.GONE
        binding.errorImageView.visibility = View.GONE
        binding.progressView.visibility = View.GONE
        binding.promoTextView.visibility = View.VISIBLE
        binding.discountTextView.visibility = View.VISIBLE
        // The info icon sits at the end of the discount text; passing 0 removes an icon left by an
        // earlier call.
        binding.discountTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            if (showInfoButton)
                R.drawable.info_icon
            else
                0,
            0
        )
        binding.deleteImageView.visibility = View.VISIBLE
        binding.promoTextView.text = promoCode
        // A null discount hides the line made visible above, leaving only the code and the delete
        // button.
        if (discount == null) {
            binding.discountTextView.visibility = View.GONE
        } else {
            binding.discountTextView.text = discount
            binding.discountTextView.visibility = View.VISIBLE
        }
        binding.infoClickView.visibility = if (showInfoButton) View.VISIBLE else View.GONE
    }

    interface TaxiPromoListener {

        fun onPromoTextChanged(text: String)

        fun onDeleteClicked()

        fun onApplyClicked(promoCode: String)

        fun onInfoClicked()
    }
}
