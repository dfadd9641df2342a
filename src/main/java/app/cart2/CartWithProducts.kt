package app.cart2

import com.ixbevex.core.cart.CartItem
import com.ixbevex.coreentity.entity.Product

/**
 * @property cartItems items in the cart
 * @property products map of products by their ids
 * */
data class CartWithProducts(
    val cartItems: List<CartItem>,
    val products: Map<String, Product>,
)
