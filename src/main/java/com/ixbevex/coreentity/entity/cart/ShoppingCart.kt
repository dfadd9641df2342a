/*
 * Holds cart items with the products and merchants they reference, and picks out one merchant's
 * items or basket cost by matching each item's productId to a product.
 */
package com.ixbevex.coreentity.entity.cart

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import java.math.BigDecimal

data class ShoppingCart(
  val cartItems: List<CartItem>,
  val products: List<Product>,
  val merchants: List<Merchant>,
) {

  fun getCartItemsForMerchant(merchantId: String): List<CartItem> {
    // An item whose productId matches no product is dropped, because a null merchantId never
    // equals the requested one.
    return cartItems.filter { cartItem ->
      products.firstOrNull { it.id == cartItem.productId }?.merchantId == merchantId
    }
  }
}

/**
 * Returns zero for an unknown merchant, and skips items without a matching product; each matched
 * item adds its calculateFullPrice.
 */
fun ShoppingCart.calculateBasketCost(merchantId: String): BigDecimal {
  var totalCost = BigDecimal.ZERO
  val merchant = merchants.firstOrNull { it.id == merchantId }
  if (merchant != null) {
    val merchantProducts = products.filter { it.merchantId == merchant.id }
    cartItems.mapNotNull { cartItem ->
        merchantProducts.firstOrNull {
          it.id == cartItem.productId
        }?.let { Pair(cartItem, it) }
      }.forEach {
        totalCost += it.second.calculateFullPrice(
          selectedOptions = it.first.options.toSelectedOptionsIdToQuantityMap(),
          itemCount = it.first.count
        )
      }
  }
  return totalCost
}
