/*
 * Identifies a product by its own id and its merchant's id.
 */
package app.cart2

data class ProductDescriptor(
    val productId: String,
    val merchantId: String,
)
