/*
 * Pairs a cart item with its product; isSameCartItem matches on cart item id alone.
 */
package app.noop

import com.ixbevex.core.cart.CartItem
import com.ixbevex.coreentity.entity.Product

data class CartProduct(
    val cartItem: CartItem,
    val product: Product
) {
    fun isSameCartItem(other: CartProduct): Boolean = cartItem.id == other.cartItem.id
}
