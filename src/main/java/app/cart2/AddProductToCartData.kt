/*
 * Carries one add-to-cart request: product, merchant, options, note, source and count.
 */
package app.cart2

import com.ixbevex.core.cart.ItemOption

data class AddProductToCartData(
    val productId: String,
    val merchantId: String,
    val options: List<ItemOption>,
    val note: String?,
    val source: CartSource,
    val count: Int,
)
