package app.base2

import com.ixbevex.core.cart.CartItem
import com.ixbevex.coreentity.entity.Product

/**
 * A cart [item] paired with its [product] and an optional [schedule] text.
 */
data class CheckoutCartItem(
    val item: CartItem,
    val product: Product,
    val schedule: String?,
)
