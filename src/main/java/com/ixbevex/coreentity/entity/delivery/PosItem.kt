/*
 * Pairs a cart item and its product with an availability kind for that position.
 */
package com.ixbevex.coreentity.entity.delivery

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem

data class PosItem(
    val availability: OrderItemAvailabilityKind,
    val cartItem: CartItem,
    val product: Product,
)
