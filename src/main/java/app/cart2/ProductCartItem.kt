/*
 * Pairs a cart item with its price as a BigDecimal.
 */
package app.cart2

import com.ixbevex.core.cart.CartItem
import java.math.BigDecimal

data class ProductCartItem(
    val item: CartItem,
    val price: BigDecimal,
)
