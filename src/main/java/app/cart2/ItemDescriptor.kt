/*
 * Identifies a cart entry by product id plus optional item id; both fields count in equality.
 */
package app.cart2

data class ItemDescriptor(
    val productId: String,
    val itemId: String?
)
