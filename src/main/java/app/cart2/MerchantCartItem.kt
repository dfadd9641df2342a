/*
 * Groups one merchant with its cart items, an untyped products list and the merchant's cart info.
 */
package app.cart2

import com.ixbevex.core.cart.CartItem
import com.ixbevex.core.cart.MerchantCartInfo
import com.ixbevex.coreentity.entity.catalog.Merchant

data class MerchantCartItem(
    val merchant: Merchant,
    val cartItems: List<CartItem>,
    val products: List<Any>,
    val merchantCartInfo: MerchantCartInfo,
)
