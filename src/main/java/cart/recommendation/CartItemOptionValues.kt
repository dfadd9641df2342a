/*
 * Flattens a set of cart option values into a map from option id to quantity; on duplicate ids the
 * last entry wins.
 */
package cart.recommendation

import com.ixbevex.coreentity.entity.cart.CartItemOptionValue

fun Set<CartItemOptionValue>.toOptionMap(): Map<String, Int> =
    map { optionValue ->
        optionValue.id to optionValue.quantity
    }.toMap()
