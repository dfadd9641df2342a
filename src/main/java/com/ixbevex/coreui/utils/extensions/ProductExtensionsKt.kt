/*
 * Turns a product's selected cart options into display text. formatOptions walks the product's
 * options in order and keeps the values whose id matches any selected option. Each kept value goes
 * through formatSelectedOption, which adds a formatted price only in some cases.
 */
package com.ixbevex.coreui.utils.extensions

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.ProductOptionValue
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreui.ui.UiLocalizator
import java.math.BigDecimal

/**
 * Builds one line per option that has selected values, as "name: value1;value2".
 */
internal fun Product.formatOptions(
    selectedOptions: Set<CartItemOptionValue>,
    showPrice: Boolean,
    uiLocalizator: UiLocalizator,
): String {
    val result = StringBuilder()

    this.options.forEach { option ->
        val selectedValues = option.values.filter { value ->
            selectedOptions.any { it.id == value.id }
        }

        // Options with no matching values add no line at all.
        if (selectedValues.isNotEmpty()) {
            result.append(option.name)
            result.append(": ")
            result.append(
                selectedValues.joinToString(";") { formatSelectedOption(it, showPrice, uiLocalizator) }
            )
            result.appendLine()
        }
    }

    // trim drops the newline left by the last appendLine.
    return result.toString().trim()
}

private fun formatSelectedOption(
    value: ProductOptionValue,
    showPrice: Boolean,
    uiLocalizator: UiLocalizator,
): String {
    val price = value.price
    // A null, zero or negative price, or showPrice false, shows the name alone.
    return if (price != null && price > BigDecimal.ZERO && showPrice) {
        "${value.name} ${uiLocalizator.formatPrice(price)}"
    } else {
        value.name
    }
}
