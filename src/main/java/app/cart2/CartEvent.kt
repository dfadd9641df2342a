/*
 * Cart events: Product adds a product with its source and a count; Item changes an existing item
 * by an increment and gets a random id by default.
 */
package app.cart2

import java.util.UUID

sealed class CartEvent {

    data class Product(
        val productDescriptor: ProductDescriptor,
        val source: CartSource,
        val count: Int
    ) : CartEvent()

    data class Item(
        val itemId: String,
        val increment: Int,
        val id: String = UUID.randomUUID().toString()
    ) : CartEvent()
}
