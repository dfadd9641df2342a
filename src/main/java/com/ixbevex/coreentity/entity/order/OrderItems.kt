/*
 * Provides extension helpers for order items: one flattens the selected option values into an
 * id-to-quantity map, and the other prices a catalog item.
 */
package com.ixbevex.coreentity.entity.order

import java.math.BigDecimal

fun List<ProductOption>.toSelectedOptionsIdToQuantityMap(): Map<String, Int> {
    // If an id repeats across options, toMap keeps the quantity of the last pair with that id.
    return flatMap { option ->
        option.values.map {
            it.id to it.quantity
        }
    }.toMap()
}

fun CatalogProductItem.calculateFullItemPrice(): BigDecimal {
    // The discounted price wins over the base price; when the product is null, the function
    // returns zero before any options are read.
    val productPrice = product?.let {
        it.discountedPrice ?: it.price
    } ?: return BigDecimal.ZERO
    val productOptionsAdditionalPrice = productOptions?.let { options ->
        options.fold(BigDecimal.valueOf(0)) { options, option ->
            options.add(option.values.fold(BigDecimal.valueOf(0)) { gropOptions, value ->
                gropOptions.add(BigDecimal(value.quantity)
                    .multiply(value.price ?: BigDecimal.ZERO))
            })
        }
    } ?: BigDecimal.ZERO
    // Null option prices count as zero. For example, a price of 5 plus an option of quantity 2 at
    // 1.50 gives 8, and times quantity 2 that is 16.00.
    return productPrice.add(productOptionsAdditionalPrice)
        .multiply(BigDecimal(quantity))
}
