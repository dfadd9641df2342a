/*
 * Bundles one cart item with its product and its availability status.
 */
package cart.recommendation2

import app.availability.AvailabilityStatus
import com.ixbevex.core.cart.CartItem
import com.ixbevex.coreentity.entity.Product

class AvailableCartItem(
    val availability: AvailabilityStatus,
    val cartItem: CartItem,
    val product: Product,
) {

}
