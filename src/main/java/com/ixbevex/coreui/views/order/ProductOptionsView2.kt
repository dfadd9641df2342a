/*
 * Shows one group of product option values as a title, a colored line of values and an optional
 * summed price. bind fills the three text views, buildOptionsText assembles the value line span by
 * span, and totalPrice sums price times quantity for the subtitle. In progress modes the line
 * starts with options_prefix in the secondary color. The price shows only in the
 * details-with-price mode, and only when the sum is nonzero.
 */
package com.ixbevex.coreui.views.order

import com.ixbevex.coreui.R

import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.order.ProductOptionValue
import app.ui.binding9.TripleTextBinding
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getString
import app.ui.DateFormatter
import com.ixbevex.coreentity.utils.extensions.isZero
import java.math.BigDecimal

class ProductOptionsView2 constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TripleTextBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        values: List<ProductOptionValue>,
        uiLocalizator: DateFormatter,
        mode: OrderDetailedProductView.DisplayMode,
        title: String? = null
    ): ProductOptionsView2 {
        binding.titleText.text = title
        // The title shows in every non-progress mode even when it is empty; in progress modes it
        // shows only when the given title is not blank.
        binding.titleText.isVisible = mode.isProgress() == false || binding.titleText.text.isNullOrBlank().not()
        binding.valueText.text = buildOptionsText(values, mode, uiLocalizator)
        val total = values.totalPrice()
        binding.subtitleText.text = uiLocalizator.formatAmount(total)
        // For example, one value priced 2.50 with quantity 2 totals 5.00 and shows in
        // DETAILS_WITH_PRICE; a zero total or any other mode hides it, though the text is still
        // set.
        binding.subtitleText.isVisible = mode == OrderDetailedProductView.DisplayMode.DETAILS_WITH_PRICE && total.isZero().not()

        return this
    }

    private fun buildOptionsText(
        optionValues: List<ProductOptionValue>,
        displayMode: OrderDetailedProductView.DisplayMode,
        uiLocalizator: DateFormatter,
    ): SpannedString {
        return buildSpannedString {
            if (displayMode.isProgress()) {
                val span = ForegroundColorSpan(getCompatColor(R.color.text_secondary))
                // Each span starts at the builder's length captured before the append, so it
                // covers exactly the text added after it.
                val start = length
                append(getString(R.string.options_prefix))
                append(" ")
                setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            optionValues.forEachIndexed { index, option ->
                val valueSpan = ForegroundColorSpan(getCompatColor(R.color.text_primary))
                val valueStart = length
                append(uiLocalizator.trimSequence(option.name ))
                setSpan(valueSpan, valueStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                // A quantity of 1 or less adds no multiplier. Quantity 3 appends a space,
                // quantity_multiplier, a space and the formatted 3, all in the secondary color.
                if (option.quantity > 1) {
                    val quanZSpan = ForegroundColorSpan(getCompatColor(R.color.text_secondary))
                    val quanZStart = length
                    append(" ")
                    append(getString(R.string.quantity_multiplier))
                    append(" ")
                    append(uiLocalizator.formatInt(option.quantity))
                    setSpan(quanZSpan, quanZStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                // The separator goes only between values, so the last value has none. An empty
                // list yields just the prefix in progress modes, or empty text otherwise.
                if (index < optionValues.lastIndex) {
                    val separatorSpan = ForegroundColorSpan(getCompatColor(R.color.text_primary))
                    val separatorStart = length
                    append(getString(R.string.options_separator))
                    setSpan(separatorSpan, separatorStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            }
        }
    }

    /**
     * Folding from zero means an empty list, or one with no priced values, totals 0, which bind
     * then hides.
     */
    private fun List<ProductOptionValue>.totalPrice(): BigDecimal {
        // Values without a price are skipped
        return mapNotNull { option ->
            option.price?.multiply(option.quantity.toBigDecimal())
        }.fold(BigDecimal.valueOf(0L)) { acc, value ->
            acc.add(value)
        }
    }
}
