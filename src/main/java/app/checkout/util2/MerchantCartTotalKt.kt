/*
 * Sums calculatePrice over the cart items whose product belongs to the given merchant, pairing
 * each item with its product before folding.
 */
package app.checkout.util2

import cart.recommendation.LegacyShoppingCart
import cart.recommendation.toOptionMap
import pricing.calculatePrice
import java.math.BigDecimal

/**
 * Calculate total price for a merchant
 */
fun LegacyShoppingCart.merchantCartTotal(merchantId: String): BigDecimal {
    // An unknown merchant id gives zero rather than an error.
    val merchant = merchants.firstOrNull { it.id == merchantId } ?: return BigDecimal.ZERO

    // Items with no product, or whose product belongs to another merchant, drop out in mapNotNull,
    // so a cart with no matches folds to zero.
    return cartItems
        .mapNotNull { cartItem ->
            products.find { it.id == cartItem.productId && it.merchantId == merchant.id }
                ?.let { product -> cartItem to product }
        }
        .fold(BigDecimal.ZERO) { total, (cartItem, product) ->
            total + calculatePrice(
                product = product,
                values = cartItem.optionValues.toOptionMap(),
                count = cartItem.count
            )
        }
}
