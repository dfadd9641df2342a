/*
 * Turns cart add-product data into cart service requests, and service responses into
 * CartItemResult values. It also adds a batch of products in one service call. Each public member
 * only forwards to a private one, and outside code reaches the extension functions through
 * with(CartItemMapper).
 */
package app.cart2

import app.cart.api.CartService
import com.ixbevex.core.cart.api.request.AddProductRequest
import com.ixbevex.core.cart.api.request.AddProductsRequest
import com.ixbevex.core.cart.api.response.CartItemMerchantResponse

object CartItemMapper {
    suspend fun addProductsToCart(cartItemApi: CartService, list: List<AddProductToCartData>) : List<CartItemMerchantResponse> {
        return this.addProducts(cartItemApi, list)
    }

    private suspend fun addProducts(cartItemApi: CartService, list: List<AddProductToCartData>) = run {
        // List order is kept, one request per entry, and an empty list still makes one service
        // call.
        val request = list.map { data -> data.toRequest() }
        val response = cartItemApi.addProducts(AddProductsRequest(request))
        response.items
    }

    fun AddProductToCartData.toAddProductRequest(): AddProductRequest {
        return this.toRequest()
    }

    private fun AddProductToCartData.toRequest() : AddProductRequest {
        // The arguments are positional, so their order must follow the AddProductRequest
        // constructor.
        return AddProductRequest(this.productId, this.merchantId, this.note, this.options, this.source, this.count)
    }

    fun CartItemMerchantResponse.toCartResult() : CartItemResult {
        return this.fromResponse()
    }

    private fun CartItemMerchantResponse.fromResponse(): CartItemResult {
        return CartItemResult(this.item, this.merchantCartInfo)
    }
}
