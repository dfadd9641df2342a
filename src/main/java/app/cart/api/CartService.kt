/*
 * Declares the Retrofit endpoints the app uses to read and change a shopping cart on the backend,
 * plus one catalog lookup for a merchant. Every cart call is a suspending POST under
 * bff-cart/api/v1/cart, so callers must invoke them from a coroutine. Retrofit builds the
 * implementation, sends each @Body object as the request body and converts the reply into the
 * declared return type. Methods whose names end in Merchant take and return their own request and
 * response types.
 */
package app.cart.api

import com.ixbevex.core.cart.Cart
import com.ixbevex.core.cart.api.request.AddProductMerchantRequest
import com.ixbevex.core.cart.api.request.AddProductRequest
import com.ixbevex.core.cart.api.request.AddProductsRequest
import com.ixbevex.core.cart.api.request.GetCartScreenRequest
import com.ixbevex.core.cart.api.request.GetMerchantCartRequest
import com.ixbevex.core.cart.api.request.MigrateCartRequest
import com.ixbevex.core.cart.api.request.ModifyItemMerchantRequest
import com.ixbevex.core.cart.api.request.ModifyItemRequest
import com.ixbevex.core.cart.api.request.RemoveItemMerchantRequest
import com.ixbevex.core.cart.api.request.RemoveItemRequest
import com.ixbevex.core.cart.api.request.RemoveMerchantItemsRequest
import com.ixbevex.core.cart.api.response.CartItemMerchantResponse
import com.ixbevex.core.cart.api.response.CartItemResponse
import com.ixbevex.core.cart.api.response.CartItemsResponse
import com.ixbevex.core.cart.api.response.CartScreenResponse
import com.ixbevex.core.cart.api.response.MerchantCartResponse
import com.ixbevex.core.cart.api.response.RemoveCartItemMerchantResponse
import com.ixbevex.core.cart.api.response.RemoveMerchantItemsResponse
import com.ixbevex.coreentity.entity.catalog.Merchant
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface CartService {
    /**
     * POST with no body; the reply is read as a whole Cart.
     */
    @POST("bff-cart/api/v1/cart/get")
    suspend fun getCart(): Cart

    /**
     * Takes a request object and returns a merchant-scoped cart view instead of the full Cart.
     */
    @POST("bff-cart/api/v1/cart/get-merchant-cart")
    suspend fun getMerchantCart(
        @Body request: GetMerchantCartRequest
    ): MerchantCartResponse

    @POST("bff-cart/api/v1/cart/get-cart-screen")
    suspend fun getCartScreen(@Body request: GetCartScreenRequest): CartScreenResponse

    @POST("bff-cart/api/v1/cart/add-product")
    suspend fun addProduct(@Body request: AddProductRequest): CartItemResponse

    @POST("bff-cart/api/v1/cart/add-product-merchant")
    suspend fun addProductMerchant(@Body request: AddProductMerchantRequest): CartItemMerchantResponse

    /**
     * Adds several products in one call and returns all resulting items together.
     */
    @POST("bff-cart/api/v1/cart/add-products")
    suspend fun addProducts(@Body request: AddProductsRequest): CartItemsResponse


    @POST("bff-cart/api/v1/cart/modify-item")
    suspend fun modifyItem(@Body request: ModifyItemRequest): CartItemResponse

    @POST("bff-cart/api/v1/cart/modify-item-merchant")
    suspend fun modifyItemMerchant(@Body request: ModifyItemMerchantRequest): CartItemMerchantResponse

    /**
     * Declares no return type, so any response body is not read into a value; a failed call still
     * throws to the caller.
     */
    @POST("bff-cart/api/v1/cart/remove-item")
    suspend fun removeItem(@Body request: RemoveItemRequest)

    @POST("bff-cart/api/v1/cart/remove-merchant-items")
    suspend fun removeMerchantItems(@Body request: RemoveMerchantItemsRequest): RemoveMerchantItemsResponse
    @POST("bff-cart/api/v1/cart/remove-item-merchant")
    suspend fun removeItemMerchant(@Body request: RemoveItemMerchantRequest): RemoveCartItemMerchantResponse

    // Remove cart
    @POST("bff-cart/api/v1/cart/remove")
    suspend fun removeCart()

    /**
     * Both migrate calls return the resulting Cart, so callers get the merged state without a
     * separate getCart.
     */
    @POST("bff-cart/api/v1/cart/migrate")
    suspend fun migrateCart(@Body request: MigrateCartRequest): Cart

    @POST("bff-cart/api/v1/cart/migrate-from-unauthenticated")
    suspend fun migrateFromUnauthenticated(): Cart

    /**
     * Uses the catalog path rather than the cart path. The lng parameter is sent as the lon query
     * key, and Retrofit omits a query parameter whose value is null.
     */
    @GET("catalog/v10/merchants/{merchantId}")
    suspend fun getMerchant(
        @Header("Accept-Language") language: String,
        @Path("merchantId") merchantId: String,
        @Query("lat") lat: Double?,
        @Query("lon") lng: Double?,
    ): Merchant
}
