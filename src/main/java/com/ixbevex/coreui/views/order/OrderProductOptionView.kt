/*
 * Renders one product option group of an order as three parts: an optional group name, the chosen
 * option values as one colored text, and the group's total extra price. bind fills all three from
 * the same list of values. The display mode decides whether the name may be hidden, whether a
 * muted prefix leads the values and whether the price appears at all.
 */
package com.ixbevex.coreui.views.order

import android.content.Context
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixbevex.coreentity.entity.order.ProductOptionValue
import com.ixbevex.coreentity.utils.extensions.isZero
import com.ixbevex.coreui.R
import com.ixbevex.coreui.databinding.ViewOrderProductOptionBinding
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.extensions.getCompatColor
import com.ixbevex.coreui.utils.extensions.getString
import java.math.BigDecimal

class OrderProductOptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this layout as parent at construction, so the child views already exist when
     * bind is called.
     */
    private val binding = ViewOrderProductOptionBinding.inflate(LayoutInflater.from(context), this)

    fun bind(
        values: List<ProductOptionValue>,
        uiLocalizator: UiLocalizator,
        mode: OrderDetailedProductView.DetailedProductDisplayMode,
        name: String? = null
    ): OrderProductOptionView {
        with(binding) {
            productOptionName.apply {
                text = name
                // In progress mode the name is hidden when it is null or blank; in every other
                // mode it stays visible even if empty.
                isVisible = !mode.isProgress || text.isNullOrBlank().not()
            }

            productOptionValues.text = buildOptionValues(values, mode, uiLocalizator)

            calculatePrice(values).let { price ->
                with(productOptionPrice) {
                    text = uiLocalizator.formatPrice(price)
                    // The price is only shown in the priced details mode and when it is non-zero
                    isVisible =
                        mode == OrderDetailedProductView.DetailedProductDisplayMode.DETAILS_WITH_PRICE &&
                                price.isZero().not()
                }
            }
        }

        // Returns the same view so callers can bind and use it in one expression.
        return this
    }

    private fun buildOptionValues(
        optionValues: List<ProductOptionValue>,
        mode: OrderDetailedProductView.DetailedProductDisplayMode,
        uiLocalizator: UiLocalizator
    ) = SpannableStringBuilder().run {
        // The prefix and its trailing space share one muted span, which starts at the length
        // recorded before appending.
        if (mode.isProgress) {
            val prefixStart = length
            append(getString(R.string.order_product_options_list_prefix_android))
            append(" ")
            setSpan(
                ForegroundColorSpan(getCompatColor(R.color.shuttle)),
                prefixStart,
                length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        optionValues.forEachIndexed { index, optionValue ->
            append(
                uiLocalizator.formatStable(optionValue.name),
                ForegroundColorSpan(getCompatColor(R.color.mine_shaft)),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            // A quantity of 1 or less shows the name alone. Above 1, a muted suffix follows: for
            // quantity 3 that is a space, the multiplier sign, a space and 3.
            if (optionValue.quantity > 1) {
                val quantityStart = length
                append(" ")
                append(getString(R.string.common_product_count_multiplier))
                append(" ")
                append(uiLocalizator.formatNumber(optionValue.quantity))
                setSpan(
                    ForegroundColorSpan(getCompatColor(R.color.shuttle)),
                    quantityStart,
                    length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // Separators go only between values, so a single value or an empty list gets none.
            if (index < optionValues.lastIndex) {
                append(
                    getString(R.string.order_product_options_list_separator),
                    ForegroundColorSpan(getCompatColor(R.color.mine_shaft)),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        // Returned as a fixed SpannedString rather than the mutable builder.
        SpannedString.valueOf(this)

    }

    /**
     * Sums price times quantity over values that have a price and skips null prices. For example,
     * 2.50 with quantity 3 plus a null-priced value gives 7.50. An empty list gives 0, which keeps
     * the price hidden.
     */
    private fun calculatePrice(values: List<ProductOptionValue>): BigDecimal =
        values
            .mapNotNull { optionValue ->
                optionValue.price?.multiply(BigDecimal.valueOf(optionValue.quantity.toLong()))
            }
            .fold(BigDecimal.valueOf(0)) { sum, next -> sum.add(next) }
}
