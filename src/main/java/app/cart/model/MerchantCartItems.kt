/*
 * Bundles what one merchant's cart section shows: a header, product rows, an optional
 * recommendation state and a footer.
 */
package app.cart.model

import app.noop.CartProductItem
import app.noop.CartSectionItem
import app.noop.MerchantCartItem2
import cart.recommendations.CartRecommendationState

data class MerchantCartItems(
    val header: MerchantCartItem2,
    val products: List<CartProductItem>,
    val recommendations: CartRecommendationState?,
    val footer: CartSectionItem
)
