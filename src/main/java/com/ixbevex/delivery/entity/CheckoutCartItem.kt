/*
 * Groups a cart entry with its product and an optional schedule string.
 */
package com.ixbevex.delivery.entity

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem

data class CheckoutCartItem(
  val item: CartItem,
  val product: Product,
  val schedule: String?
)
