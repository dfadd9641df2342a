/*
 * Shows one option value as a row with a radio button or checkbox, a quantity counter and a
 * caption built from price and nutrient. Callers must call setup before render, because render
 * reads the lateinit fields that setup fills. Presses on the left and right containers change the
 * quantity by one. A press on the price container asks onSelectOptionValuePressed whether to
 * toggle. Each change replaces optionValue with a copy, rewrites the counter text and reports the
 * delta to onOptionValueQuantityChanged, while updateButtonStates enables controls from the
 * category total the caller passes in.
 */
package app.productoptions.ui

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.card.dpToPx
import app.option.OptionValue
import app.productoptions.databinding.OptionItemBinding
import app.resources.ResourceIds
import app.ui.DateFormatter
import com.ixbevex.coreentity.entity.ProductOption
import com.ixbevex.coreentity.entity.ProductOptionValue
import com.ixbevex.coreentity.entity.product.Nutrient
import java.math.BigDecimal

internal class OptionValueView(context: Context): ConstraintLayout(context) {
    /**
     * Passing this as the parent attaches the inflated views directly to this row.
     */
    private val binding = OptionItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This is reassigned on every quantity change, so later reads by the owner see the current
     * quantity.
     */
    internal lateinit var optionValue: OptionValue
    private lateinit var uiLocalizator: DateFormatter
    private var allowsQuantity = false
    /**
     * A value of 1 shows the radio button and values above 1 show the checkbox; at 0 or below,
     * neither is shown.
     */
    private var maxQuantity = 0
    /**
     * Receives the change, not the new total; resetting from 3 passes -3.
     */
    private lateinit var onOptionValueQuantityChanged: (Int) -> Unit
    /**
     * The returned flag decides whether a press on the price container toggles the value; false
     * leaves everything unchanged.
     */
    private lateinit var onSelectOptionValuePressed: (OptionValueView) -> Boolean
    private fun formatPrice(decimal: BigDecimal): String {
        return uiLocalizator.formatAmount(decimal)
    }

    private fun incrementQuantity() { changeQuantity(1) }

    private fun bindOptionValue(binding: OptionItemBinding) {
        val hasOptionValueQuantity = optionValue.quantity > 0

        binding.radioButton.visibility = if (maxQuantity == 1) View.VISIBLE else View.GONE
        binding.checkBox.visibility = if (maxQuantity > 1) View.VISIBLE else View.GONE

        binding.detailText.text = optionValue.name
        binding.titleText.text = uiLocalizator.formatInt(optionValue.quantity)

        // The counter appears only when the option allows quantities and this value is already
        // selected.
        binding.valueCounterGroup.visibility = if (allowsQuantity && hasOptionValueQuantity) View.VISIBLE else View.GONE
        val price = optionValue.price
        // A missing, zero or negative price yields an empty string, so the caption falls back to
        // the nutrient text alone.
        val formattedPrice = if (price != null && price.compareTo(BigDecimal.ZERO) > 0) formatPrice(price) else ""
        val nutrient = optionValue.nutrient
        val nutrientText: String = if (null != nutrient) formatNutrient(nutrient, uiLocalizator) else ""

        val caption = combineCaption(context, formattedPrice, nutrientText)
        binding.valueCaptionTextView.text = caption
        binding.valueCaptionTextView.visibility = if (caption.isNotEmpty()) View.VISIBLE else View.GONE

        setRadioViewSelection(hasOptionValueQuantity)

        // Listeners are set on every render, replacing the ones set by earlier renders.
        binding.leftContainer.setOnClickListener { incrementQuantity() }
        binding.rightContainer.setOnClickListener { decrementQuantity() }
        binding.priceContainer.setOnClickListener { handleSelectPressed() }
    }

    private fun handleSelectPressed() {
        val select = onSelectOptionValuePressed(this@OptionValueView)
        if(select) {
            // This toggles: 0 becomes 1, and any positive quantity drops back to 0.
            if (optionValue.quantity == 0) {
                incrementQuantity()
            } else {
                resetQuantity()
            }
        }
    }

    private fun decrementQuantity() { changeQuantity(-1) }

    private fun changeQuantity(diff: Int) {
        // No bounds are checked here; a quantity of 1 with diff -1 becomes 0, and the limits come
        // only from which controls are enabled.
        val newValue = optionValue.quantity + diff
        optionValue = optionValue.copy(quantity = newValue)
        binding.titleText.text = uiLocalizator.formatInt(newValue)
        onOptionValueQuantityChanged(diff)
    }

    private fun formatNutrient(nutrient: Nutrient, uiLocalizator: DateFormatter): String {
        return if (null != nutrient.value)
            // Builds text only when the value is present; with value 10 and measurement g it gives
            // "10 g".
            uiLocalizator.formatString("%s %s", nutrient.value, nutrient.measurement)
        else
            ""
    }

    private fun combineCaption(context: Context, name: String, detail: String): String {
        // Price "5" with nutrient "10 g" gives "5 / 10 g", a nutrient alone gives " 10 g" with a
        // leading space, and both empty give "".
        val caption: String = if (name.isNotEmpty() && detail.isNotEmpty()) "$name / $detail"
        else if (name.isEmpty()) if (detail.isNotEmpty()) " $detail" else ""
        else
            name
        // An empty caption is returned unformatted, so bindOptionValue can hide the caption view.
        return if (caption.isNotEmpty()) context.getString(ResourceIds.captionFormat, caption) else caption
    }

    internal fun render(): OptionValueView {
        bindOptionValue(binding)
        return this
    }

    /**
     * Only stores state and touches no views, and it returns this so that setup(...).render() can
     * be chained.
     */
    internal fun setup(optionValue: OptionValue,
              productOption: ProductOption,
              uiLocalizator: DateFormatter,
              onValueQuantityChanged: (Int) -> Unit,
              onSelectOptionValuePressed: (view: OptionValueView) -> Boolean): OptionValueView {
        this.optionValue = optionValue
        this.uiLocalizator = uiLocalizator
        onOptionValueQuantityChanged = onValueQuantityChanged
        this.onSelectOptionValuePressed = onSelectOptionValuePressed
        allowsQuantity = productOption.isOptionValueQuantityEnabled
        maxQuantity = productOption.maxTotalOptionValueQuantity
        return this
    }

    internal fun updateButtonStates(categoryTotal: Int) {
        val binding = binding
        // With maxQuantity 3, categoryTotal 3 and quantity 2, the right controls are enabled
        // because 2 > 1, the left ones are disabled because 3 < 3 fails, and selection stays
        // enabled.
        val canIncrementCategoryQuantity = optionValue.quantity > 1
        val canDecrementCategoryQuantity = categoryTotal < maxQuantity
        val isSelectedOption = optionValue.quantity > 0

        // When maxQuantity is 1, unselected rows stay selectable even with the category full, so a
        // single choice can move to another value.
        val canSelectOption = if (isSelectedOption) true else categoryTotal < maxQuantity || maxQuantity == 1

        binding.rightImage.isEnabled = canIncrementCategoryQuantity
        binding.rightContainer.isEnabled = canIncrementCategoryQuantity
        binding.leftImage.isEnabled = canDecrementCategoryQuantity
        binding.leftContainer.isEnabled = canDecrementCategoryQuantity
        binding.priceContainer.isEnabled = canSelectOption
        binding.radioButton.isEnabled = canSelectOption
        binding.checkBox.isEnabled = canSelectOption
        binding.detailText.isEnabled = canSelectOption
    }

    /**
     * Only the checked state and counter visibility change here; the quantity text is left as it
     * is.
     */
    internal fun setRadioViewSelection(hasOptionValueQuantity: Boolean) {
        binding.radioButton.isChecked = hasOptionValueQuantity
        binding.checkBox.isChecked = hasOptionValueQuantity
        binding.valueCounterGroup.visibility = if (allowsQuantity && hasOptionValueQuantity) View.VISIBLE else View.GONE
    }

    internal fun resetQuantity() {
        changeQuantity( - optionValue.quantity )
    }


    internal fun setSelectedValueCaption(options: List<ProductOptionValue>) {
        // detailText is replaced only when a value with the same id is found, and otherwise it
        // keeps its text.
        val product = options.firstOrNull { it.id == optionValue.id }
        if (product != null) {
            val name = product.name
            binding.detailText.text = name
        }
    }

    init {
        val outValue = TypedValue()
        // Resolving the theme attribute supplies the platform's selectable background for the
        // whole row.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            dpToPx(context, 48f).toInt()
        )

        // Mirrors the pressed state onto the whole row and turns a release into a click.
        binding.priceContainer.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> setPressed(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> setPressed(false)
            }
            // On release, the result of performClick is returned, so when a click listener ran,
            // the container's own touch handling does not click a second time.
            return@setOnTouchListener if (event.action == MotionEvent.ACTION_UP) {
                binding.priceContainer.performClick()
            } else {
                false
            }
        }
    }
}
