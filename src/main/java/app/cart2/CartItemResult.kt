/*
 * Pairs a cart item with its merchant's cart info; either may be null.
 */
package app.cart2

import com.ixbevex.core.cart.CartItem
import com.ixbevex.core.cart.MerchantCartInfo

data class CartItemResult(
    val item: CartItem?,
    val merchantCartInfo: MerchantCartInfo?,
)
