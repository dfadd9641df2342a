/*
 * Holds one chosen product option: its id, name and quantity.
 */
package app.orders.model

data class OptionValue(
    val id: String,
    val name: String,
    val quantity: Int
)
