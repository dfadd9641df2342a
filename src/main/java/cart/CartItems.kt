/*
 * Cart extensions that total item counts per product and item, or index items by id.
 */
package cart

import app.cart2.CartProductQuantities
import app.cart2.ItemDescriptor
import com.ixbevex.core.cart.Cart
import com.ixbevex.core.cart.CartItem

/** Sums the item counts per product and item id. */
fun Cart.toCartProductQuantities(): CartProductQuantities = CartProductQuantities(
    items.groupBy { item -> ItemDescriptor(productId = item.productId, itemId = item.id) }
        .mapValues { (_, items) -> items.sumOf { it.count } }
)

/**
 * When ids repeat, associateBy keeps the last item; the default predicate keeps every item.
 */
fun Cart.itemsById(predicate: (CartItem) -> Boolean = { true }) =
    items.filter(predicate).associateBy { it.id }
