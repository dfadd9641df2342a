/*
 * Pairs a product with its quantity and chosen option values.
 */
package app.orders.model

data class OrderItem(
    val id: Int,
    val quantity: Int,
    val product: Product,
    val productOptions: List<OptionValue>
)
