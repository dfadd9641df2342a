/*
 * Implements the cart item data source by sending each operation to the remote cart service and
 * wrapping the reply in a CartItemResult. Remove, modify and add set no cache tag. Modify and add
 * return the item from the response. Validation hands the service and items to
 * CartItemMapper.addProductsToCart.
 */
package app.cart2

import app.cart.api.CartService
import com.ixbevex.core.cart.api.request.ModifyItemRequest
import com.ixbevex.core.cart.api.request.RemoveItemRequest

class CartItemRemoteDataSource(
	private val cartItemApi: CartService,
) : CartItemDataSource {
    override suspend fun removeItem(itemId: String): CartItemResult {
        cartItemApi.removeItem(RemoveItemRequest(itemId))
        // The remove response is not read, so callers get a result with neither an item nor a
        // cache tag.
        return CartItemResult(result = null, cacheTag = null)
    }


    override suspend fun modifyItem(
        itemId: String,
        options: List<String>,
        note: String,
        count: Int
    ): CartItemResult {
        val result = cartItemApi.modifyItem(
            request = ModifyItemRequest(
                itemId = itemId,
                options = options,
                note = note,
                count = count
            )
        )
        return CartItemResult(result = result.item, cacheTag = null)
    }

    override suspend fun addItem(data: AddProductToCartData): CartItemResult {
        val result = cartItemApi.addProduct(
            request = with(CartItemMapper) { data.toAddProductRequest() }
        )
        return CartItemResult(result = result.item, cacheTag = null)
    }

    override suspend fun validateItems(items: List<AddProductToCartData>): CartItemResult =
		CartItemMapper.addProductsToCart(cartItemApi, items)
}
