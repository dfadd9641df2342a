package cart

import app.cart2.CartEvent
import app.cart2.ProductDescriptor

/** Item events for the given itemId, or null if there are none */
fun List<CartEvent>.filterItemsById(itemId: String): List<CartEvent.ItemEvent>? =
  filterIsInstance<CartEvent.ItemEvent>()
    .filter { it.itemId == itemId }
    .ifEmpty { null }

/** Product events for the given product, or null if there are none */
fun List<CartEvent>.filterProductEvents(productDescriptor: ProductDescriptor): List<CartEvent.ProductEvent>? =
  filterIsInstance<CartEvent.ProductEvent>()
    .filter { it.productDescriptor == productDescriptor }
    .ifEmpty { null }

/**
 * False for any event that is not a product event, without calling the predicate.
 */
fun CartEvent.matchesProduct(
  productDescriptor: ProductDescriptor,
  predicate: (CartEvent.ProductEvent) -> Boolean = { true },
): Boolean =
  this is CartEvent.ProductEvent && this.productDescriptor == productDescriptor && predicate(this)
