/*
 * Derives price and option rules for a Product: priceInfo makes a discounted price current with
 * the base price as old, isCustomizable needs shareware price info plus a required all-paid
 * option, and only then requiredOptions picks defaults.
 */
@file:JvmName("ProductExtensions")

package com.ixbevex.core.model.utils.extensions

import com.ixbevex.core.model.utils.ProductPriceInfo
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.utils.extensions.isGreaterThanValue
import java.math.BigDecimal

val Product.requiredOptions: Set<CartItemOptionValue>
    get() = if (this.isCustomizable) {
        this.options.asSequence().filter {
            it.minTotalOptionValueQuantity > 0 && it.values.isNotEmpty()
        }.map {
            // Takes the first value with quantity 1, so a required option with values A and B
            // contributes A's id.
            it.values.first()
        }.map {
            CartItemOptionValue(it.id, 1)
        }.toSet()
    } else {
        emptySet()
    }

val Product.priceInfo: ProductPriceInfo
    get() = discountedPrice?.let {
        ProductPriceInfo(
            price = it,
            oldPrice = price
        )
    } ?: ProductPriceInfo(
        price = price,
        oldPrice = null
    )

val Product.isCustomizable
    get() = priceInfo.isShareware && this.hasRequiredPaidOption

private val Product.hasRequiredPaidOption
    get() = this.options.any {
        // A required option with an empty value list passes, since all is true on nothing; a null
        // or non-positive price fails.
        it.minTotalOptionValueQuantity > 0 && it.values.all { opt ->
            (opt.price?.let { price -> price isGreaterThanValue BigDecimal.ZERO } == true)
        }
    }

fun Product.isRequiredOptionsSelected(selectedOptions: Set<CartItemOptionValue>): Boolean {
    val selectedOptionIds = selectedOptions.map { it.id }
    return this.options.asSequence().filter { it.minTotalOptionValueQuantity > 0 }.all {
        // A required option with no values can never be satisfied.
        it.values.any { selectedOptionIds.contains(it.id) }
    }
}

/**
 * With nothing selected this is true whenever some option has a minimum quantity above zero.
 */
fun Product.isRequiredOptionsNeeded() = !isRequiredOptionsSelected(selectedOptions = emptySet())
