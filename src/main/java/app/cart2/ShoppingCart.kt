/*
 * Untyped cart entries with a hasMore flag and a total item count.
 */
package app.cart2

data class ShoppingCart(
    val items: List<Any>,
    val hasMore: Boolean,
    val totalItems: Int,
)
