/*
 * Turns item options into an item id to count map; a repeated id keeps its last count.
 */
package app.cart2

import com.ixbevex.core.cart.ItemOption

fun Iterable<ItemOption>.toOptionMap(): Map<String, Int> {
    return associate { (itemId, count) ->
        itemId to count
    }
}
