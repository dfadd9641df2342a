/*
 * Pairs a cart entry with its product. isSame matches rows by cart item id alone, while equals
 * compares both fields.
 */
package com.ixbevex.delivery.ui.cart.item

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem

data class CartProduct(
    val cartItem: CartItem,
    val product: Product,
) {
    fun isSame(other: CartProduct): Boolean = cartItem.id == other.cartItem.id
}
