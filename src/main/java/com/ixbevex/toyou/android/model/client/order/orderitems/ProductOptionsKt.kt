/*
 * Extension functions that total an option group's price and convert the core-entity ProductOption
 * into the older Option model.
 */
@file:JvmName("ProductOptionsKt")

package com.ixbevex.toyou.android.model.client.order.orderitems

import com.ixbevex.coreentity.entity.ProductOption
import com.ixbevex.toyou.android.model.client.catalog.toOld
import com.ixbevex.toyou.android.model.client.order.orderitems.product.Option
import com.ixbevex.toyou.android.model.client.order.orderitems.product.Value
import java.math.BigDecimal

/**
 * Adds up price times quantity across values, for example 2.50×2 + 1.00×1 = 6.00. reduce throws on
 * an empty values list, so this needs at least one value.
 */
fun ProductOptions.calculatePrice(): BigDecimal =
    values
        .map { it.price.multiply(it.quantity.toBigDecimal()) }.reduce { first, second -> first.add(second) }


/**
 * Every converted Value gets the same currency, and each availability status is mapped through its
 * own toOld.
 */
fun ProductOption.toOld(currency: String): Option {
    return Option(
        id,
        minTotalOptionValueQuantity,
        maxTotalOptionValueQuantity,
        isOptionValueQuantityEnabled,
        name,
        values.map { Value(it.id, it.name, it.price, it.availabilityStatus.toOld(), currency) }
    )
}
