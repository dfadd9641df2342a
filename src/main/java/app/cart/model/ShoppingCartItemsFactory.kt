/*
 * Builds the whole cart view by delegating per-merchant sections to MerchantCartItemsFactory. It
 * adds a divider header showing the cart's total item count and passes the cart's hasMore flag
 * through unchanged.
 */
package app.cart.model

import app.cart2.ShoppingCart
import app.noop.CartDividerItem
import cart.recommendations.CartRecommendationState

class ShoppingCartItemsFactory(
    private val merchantCartItemsFactory: MerchantCartItemsFactory
) {

    fun createShoppingCartItems(
        shoppingCart: ShoppingCart,
        recommendations: List<CartRecommendationState>
    ): ShoppingCartItems? {
        val merchantCartItems = merchantCartItemsFactory.createMerchantCartItems(shoppingCart, recommendations)
        val totalItems = shoppingCart.totalItems
        // A cart whose totalItems is 0 gives null instead of an empty view.
        return if (totalItems == 0) null
               else ShoppingCartItems(
            CartDividerItem(totalItems),
            merchantCartItems,
            shoppingCart.hasMore
        )
    }
}
