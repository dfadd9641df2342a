/*
 * Flattens every option's values into ItemOption(id, quantity) entries, either as an ordered list
 * or as a set.
 */
package cart2

import com.ixbevex.core.cart.ItemOption
import com.ixbevex.coreentity.entity.order.ProductOption

fun toItemOptions(options: List<ProductOption>): List<ItemOption> =
    options.fold(mutableListOf()) { acc, option -> acc.addAll(option.values.map { ItemOption(it.id, it.quantity) }); acc }

fun List<ProductOption>.toItemOptionSet(): Set<ItemOption> =
    fold(mutableSetOf()) { acc, option -> acc.addAll(option.values.map { ItemOption(it.id, it.quantity) }); acc }
