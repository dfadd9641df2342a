/*
 * Converts a cart screen response into the repository's merchant groups, keeping their order. It
 * copies the merchant, the products and the merchant info, and rebuilds each product entry from
 * its item and price.
 */
package app.cart2

import com.ixbevex.core.cart.api.response.CartScreenResponse

internal class CartScreenMapper {
	fun toCartGroups(response: CartScreenResponse): List<MerchantCartItem2> {
		return response.items.map { merchantCartGroup ->
			MerchantCartItem2(
				merchant = merchantCartGroup.merchant,
				cartItems = merchantCartGroup.cartItems.map { productGroup ->
					ProductCartItem2(
						item = productGroup.item,
						price = productGroup.price,
					)
				},
				products = merchantCartGroup.products,
				merchantCartInfo = merchantCartGroup.merchantCartInfo,
			)
		}
	}
}
