/*
 * Describes a product by name, with an optional description and image URL.
 */
package app.orders.model

data class Product(
    val name: String,
    val description: String?,
    val imageUrl: String?
)
