/*
 * Whole-cart view data: a divider header, per-merchant sections and the cart's hasMore flag.
 */
package app.cart.model

import app.noop.CartDividerItem

data class ShoppingCartItems(
    val header: CartDividerItem,
    val merchantsData: List<MerchantCartItems>,
    val hasMore: Boolean
)
