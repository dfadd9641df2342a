/*
 * Sums item counts across every merchant group of a cart, keyed by product id and item id. For
 * example, two entries of one item with counts 2 and 3 give 5.
 */
package app.cart2

import com.ixbevex.core.cart.CartItem

internal fun ShoppingCart.toItemQuantities(): CartProductQuantities {
	val itemsDescriptor: Map<ItemDescriptor, Int> = items
		.flatMap { merchantItems ->
			merchantItems.cartItems.map { productItem -> productItem.item }
		}
		.groupBy { productItem ->
			ItemDescriptor(
				productId = productItem.productId,
				itemId = productItem.id
			)
		}
		.mapValues { (_, productItems) ->
			productItems.sumOf { productItem ->
				productItem.count
			}
		}
	return CartProductQuantities(itemsDescriptor)
}
