/*
 * Renders one selectable value of a product option as a 48dp row and tracks its chosen quantity.
 * The caller must call init to supply the value, option limits, formatter and callbacks, and then
 * bind to fill the row and attach handlers, because bind reads the lateinit fields that init sets.
 * Selection and the counter buttons edit a local copy of the value and report each quantity delta
 * through a callback. toggleOptionValueButtons receives the option-wide total from outside,
 * because a row only knows its own quantity.
 */
package com.ixbevex.productoptions.ui.custom

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixbevex.coreentity.entity.ProductOption
import com.ixbevex.coreentity.entity.order.ProductOptionValue
import com.ixbevex.coreui.R
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.productoptions.databinding.ViewOptionValueBinding

import java.math.BigDecimal

class OptionValueView(context: Context) : ConstraintLayout(context) {

    private val binding: ViewOptionValueBinding

    private var isQuantityEnabled = false
    private var maxValueQuantity = 0
    private lateinit var uiLocalizator: UiLocalizator
    private lateinit var onOptionValueQuantityChanged: (Int) -> Unit
    private lateinit var onSelectOptionValuePressed: (OptionValueView) -> Boolean

    lateinit var optionValue: ProductOptionValue

    init {
        binding = ViewOptionValueBinding.inflate(LayoutInflater.from(context), this)

        // The theme's selectableItemBackground gives the row its pressed look, which the touch
        // listener below drives through isPressed.
        val typedValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            typedValue,
            true
        )
        setBackgroundResource(typedValue.resourceId)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, context.dpToPx(48f).toInt())

        // Mirror the select button's touches onto the whole row's pressed state
        binding.selectOptionValueButton.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressed = true
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    isPressed = false
                }
            }

            // Returning performClick's result on ACTION_UP consumes the release once bind's click
            // listener has run, so the button's own handling cannot click again; other events
            // return false and keep their default handling.
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                binding.selectOptionValueButton.performClick()
            } else {
                false
            }
        }
    }

    /**
     * Matches by id in a newly localized list and replaces only the title; with no match, the old
     * title stays. The list holds the catalog ProductOptionValue type, not the order type in
     * optionValue.
     */
    fun updateTexts(optionValues: List<com.ixbevex.coreentity.entity.ProductOptionValue>) {
        optionValues.firstOrNull() { it.id == optionValue.id }?.let {
            binding.valueTitleTextView.text = it.name
        }
    }

    /**
     * Must run before bind or any other method that reads the lateinit fields, which throw until
     * they are set. Returns this so that creation, init and bind can chain.
     */
    fun init(
        optionValue: ProductOptionValue,
        productOption: ProductOption,
        uiLocalizator: UiLocalizator,
        onValueQuantityChanged: (Int) -> Unit,
        onSelectOptionValuePressed: (OptionValueView) -> Boolean
    ): OptionValueView {
        this.optionValue = optionValue
        this.uiLocalizator = uiLocalizator
        this.onOptionValueQuantityChanged = onValueQuantityChanged
        this.onSelectOptionValuePressed = onSelectOptionValuePressed
        isQuantityEnabled = productOption.isOptionValueQuantityEnabled
        maxValueQuantity = productOption.maxTotalOptionValueQuantity
        return this
    }

    fun bind(): OptionValueView {
        bind(binding)
        return this
    }

    private fun bind(viewBinding: ViewOptionValueBinding) {
        val isValueMoreZero = optionValue.quantity > 0
        // A maxValueQuantity of 1 shows a radio button and anything above 1 shows a checkbox; 0 or
        // less hides both.
        viewBinding.radioButton.visibility = if (maxValueQuantity == 1) VISIBLE else GONE
        viewBinding.checkBox.visibility = if (maxValueQuantity > 1) VISIBLE else GONE
        viewBinding.valueTitleTextView.text = optionValue.name
        viewBinding.valueQuantityTextView.text =
            uiLocalizator.formatNumber(optionValue.quantity)
        viewBinding.valueCounterGroup.visibility =
            if (isQuantityEnabled && isValueMoreZero) VISIBLE else GONE
        // Only a positive price gets a label; null, zero or negative prices give an empty string.
        viewBinding.priceTextView.text = optionValue.price?.let { price ->
            if (price > BigDecimal.ZERO) getPriceLabel(price, context) else null
        } ?: ""
        viewBinding.priceTextView.visibility =
            if (isQuantityEnabled && isValueMoreZero) GONE else VISIBLE
        setRadioViewSelection(isValueMoreZero)

        viewBinding.increaseValueQuantityButton.setOnClickListener {
            increaseQuantity()
        }
        viewBinding.reduceValueQuantityButton.setOnClickListener {
            reduceQuantity()
        }
        viewBinding.selectOptionValueButton.setOnClickListener {
            onSelectOptionValueButtonPressed()
        }
    }

    private fun getPriceLabel(price: BigDecimal, context: Context): String {
        return context.getString(R.string.orders_value_added, uiLocalizator.formatPrice(price))
    }

    fun setRadioViewSelection(isSelected: Boolean) {
        binding.radioButton.isChecked = isSelected
        binding.checkBox.isChecked = isSelected
        binding.valueCounterGroup.visibility = if (isQuantityEnabled && isSelected) VISIBLE else GONE
        binding.priceTextView.visibility = if (isQuantityEnabled && isSelected) GONE else VISIBLE
    }

    private fun increaseQuantity() {
        changeQuantity(1)
    }

    /**
     * Reports the delta, not the new total: clearing a quantity of 3 sends -3. No bounds are
     * checked here, since the enabled states set in toggleOptionValueButtons keep the range. This
     * method does not update the checked state or the counter visibility.
     */
    private fun changeQuantity(quantityChange: Int) {
        val newQuantity = optionValue.quantity + quantityChange
        optionValue = optionValue.copy(quantity = newQuantity)
        binding.valueQuantityTextView.text = uiLocalizator.formatNumber(newQuantity)
        onOptionValueQuantityChanged(quantityChange)
    }

    private fun reduceQuantity() {
        changeQuantity(-1)
    }

    private fun onSelectOptionValueButtonPressed() {
        // The callback decides whether this press may toggle the value; when it returns true, a
        // quantity of 0 becomes 1 and any other quantity is cleared to 0.
        if (onSelectOptionValuePressed(this)) {
            if (optionValue.quantity == 0) {
                increaseQuantity()
            } else {
                clearOptionValueQuantity()
            }
        }
    }

    fun clearOptionValueQuantity() {
        changeQuantity(-optionValue.quantity)
    }

    /**
     * selectedValuesQuantity is the total across the option. Take maxValueQuantity 3 with a total
     * of 3: a row at quantity 1 has reduce and increase disabled but select enabled, so it can
     * only be cleared, while a row at 0 has select disabled. With maxValueQuantity 1, select stays
     * enabled on every row.
     */
    fun toggleOptionValueButtons(selectedValuesQuantity: Int) {
        val isReduceButtonEnabled = optionValue.quantity > 1
        val isIncreaseButtonEnabled = selectedValuesQuantity < maxValueQuantity
        val isSelectButtonEnabled = optionValue.quantity > 0
            || selectedValuesQuantity < maxValueQuantity
            || maxValueQuantity == 1
        binding.reduceValueQuantityIcon.isEnabled = isReduceButtonEnabled
        binding.reduceValueQuantityButton.isEnabled = isReduceButtonEnabled
        binding.increaseValueQuantityIcon.isEnabled = isIncreaseButtonEnabled
        binding.increaseValueQuantityButton.isEnabled = isIncreaseButtonEnabled
        binding.selectOptionValueButton.isEnabled = isSelectButtonEnabled
        binding.radioButton.isEnabled = isSelectButtonEnabled
        binding.checkBox.isEnabled = isSelectButtonEnabled
        binding.valueTitleTextView.isEnabled = isSelectButtonEnabled
    }

}
