/*
 * Implements the cart data source by calling the cart service, tagging single-item adds, changes
 * and removals with the current branch id. That id is read again on each call as the first value
 * of the stream provider's usecase flow, so each call suspends until the flow emits. Batch adds go
 * through CartItemMapper with no branch id. Service responses are mapped back into CartItemResult.
 */
package app.cart2

import area.service.StreamProvider
import app.cart.api.CartService
import com.ixbevex.core.cart.api.request.AddProductMerchantRequest
import com.ixbevex.core.cart.api.request.ModifyItemMerchantRequest
import com.ixbevex.core.cart.api.request.ModifyItemRequest
import com.ixbevex.core.cart.api.request.RemoveItemMerchantRequest
import kotlinx.coroutines.flow.first

class CartItemRepositoryImpl(private val cartItemApi: CartService,
                             private val welleLorInteractor: StreamProvider
) : CartItemDataSource {

    override suspend fun removeItem(itemId: String): CartItemResult {
        val branchId = welleLorInteractor.usecase.first().id
        val response = cartItemApi.removeItemMerchant(RemoveItemMerchantRequest(itemId, branchId))
        // A removal result carries no item, only the updated merchant cart info.
        return CartItemResult(null, response.merchantCartInfo)
    }

    /**
     * Unlike the single-item methods, this sends no branch id and returns the service's response
     * items unmapped.
     */
    override suspend fun addProducts(list: List<AddProductToCartData>) =
        CartItemMapper.addProductsToCart(cartItemApi , list)

    override suspend fun modifyItem(
        itemId: String,
        options: List<String>,
        note: String,
        count: Int
    ): CartItemResult {
        val modifyRequest = ModifyItemRequest(itemId, options, note, count)
        val branchId = welleLorInteractor.usecase.first().id
        val merchantRequest = ModifyItemMerchantRequest(modifyRequest, branchId)
        val response = cartItemApi.modifyItemMerchant(merchantRequest)
        return with(CartItemMapper) { response.toCartResult() }
    }

    override suspend fun addProduct(product: AddProductToCartData): CartItemResult {
        val request = with(CartItemMapper) { product.toAddProductRequest() }
        val branchId = welleLorInteractor.usecase.first().id
        val merchantRequest = AddProductMerchantRequest(request, branchId)
        val response = cartItemApi.addProductMerchant(merchantRequest)
        return with(CartItemMapper) { response.toCartResult() }
    }
}
