/*
 * Holds a legacy cart's items with its product and merchant lists, and picks out the items
 * belonging to one merchant.
 */
package cart.recommendation

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.LegacyCartItem

data class LegacyShoppingCart(
    val cartItems: List<LegacyCartItem>,
    val products: List<Product>,
    val merchants: List<String>,
) {
    /** Cart items whose product belongs to the given merchant. */
    fun itemsForMerchant(merchantId: String): List<LegacyCartItem> {
        // Each item's product is found by a linear scan; an item with no matching product yields
        // null, never equal to merchantId, so it is dropped.
        return cartItems.filter { cartItem ->
            products
                .firstOrNull { product -> product.id == cartItem.productId }
                ?.merchantId == merchantId
        }
    }
}
