package app.cart.migration

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.ProductOption
import java.math.BigDecimal

/** Total for [quantity] units of this product. */
fun Product.calculateProductTotal(
    selectedOptionsIdToQuantity: Map<String, Int>,
    quantity: Int,
): BigDecimal =
    calculateTotalForQuantity(
        price = price,
        discountedPrice = discountedPrice,
        options = options,
        selectedOptionsIdToQuantity = selectedOptionsIdToQuantity,
        quantity = quantity
    )

/** Total for [quantity] units given the raw price fields. */
fun calculateTotalForQuantity(
    price: BigDecimal,
    discountedPrice: BigDecimal?,
    options: List<ProductOption>,
    selectedOptionsIdToQuantity: Map<String, Int>,
    quantity: Int,
): BigDecimal {
    // Options are added to the unit price before multiplying, so a discount replaces only the base
    // price and options are charged in full on every unit.
    val basePlusOptions = calculateBasePlusOptions(price, discountedPrice, options, selectedOptionsIdToQuantity)
    // Quantity 0 gives zero; e.g. (8 + 2) × 3 = 30.
    return basePlusOptions * BigDecimal.valueOf(quantity.toLong())
}

/** Total for a single selection of option-values (no per-quantity multiplier applied here). */
fun calculateOptionsTotal(
    options: List<ProductOption>,
    selectedOptionsIdToQuantity: Map<String, Int>,
): BigDecimal {
    // Values from all options are searched together, so a value id is matched whichever option
    // holds it.
    val valuesDictionary = options.flatMap { it.values }
    var total = BigDecimal.valueOf(0L)
    for ((key, value) in selectedOptionsIdToQuantity) {
        // An id not found among the values adds nothing; e.g. a value priced 1.50 chosen twice
        // adds 3.00.
        val price = valuesDictionary.find { it.id == key }?.price?.times(BigDecimal(value)) ?: BigDecimal.ZERO
        total += price
    }
    return total
}

/** Per-unit price = base (or discounted) price + selected options total. */
fun calculateBasePlusOptions(
    price: BigDecimal,
    discountedPrice: BigDecimal?,
    options: List<ProductOption>,
    selectedOptionsIdToQuantity: Map<String, Int>,
): BigDecimal = (discountedPrice ?: price) + calculateOptionsTotal(options, selectedOptionsIdToQuantity)
