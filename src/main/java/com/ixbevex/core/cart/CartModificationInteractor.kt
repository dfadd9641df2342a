/*
 * Coroutine contract for reading and changing a cart. The Flow methods stream the whole Cart or a
 * single CartItem, and the suspend methods load, refresh, clear, remove, process and add items.
 * Adding comes in two forms: addProduct takes no CartSource or analytics data, while
 * addProductSynchronously needs both and has defaults for the rest.
 */
package com.ixbevex.core.cart

import kotlinx.coroutines.flow.Flow
import app.cart2.CartSource
import java.math.BigDecimal

interface CartModificationInteractor {
    fun observeCart(): Flow<Cart>
    suspend fun loadCartItem(itemId: String): CartItem
    fun observeItem(itemId: String): Flow<CartItem>
    suspend fun refreshCartItem(itemId: String): CartItem
    suspend fun clearMerchantItems(merchantId: String)
    suspend fun clearCart()
    suspend fun removeItem(id: String)
    suspend fun processItem(itemId: String)
    suspend fun updateItemSource(items: List<CartItem>, merchantId: String, source: CartSource)
    suspend fun updateItems(items: List<CartItem>, source: CartSource)
    suspend fun updateProduct(merchantId: String,
                              productId: String,
                              source: CartSource,
                              forceUpdate: Boolean,
                              data: ProductAnalyticsData)

    suspend fun addProduct(merchantId: String,
                           productId: String,
                           options: List<ItemOption>,
                           count: Int,
                           note: String?,
                           extras: Set<String>)
    /**
     * Defaults: one item, no note, no extras and no forced update. Only merchantId, productId,
     * source, options and data must be given.
     */
    suspend fun addProductSynchronously(merchantId: String,
                                        productId: String,
                                        source: CartSource,
                                        options: List<ItemOption>,
                                        count: Int = 1,
                                        note: String? = null,
                                        extras: Set<String> = setOf(),
                                        forceUpdate: Boolean = false,
                                        data: ProductAnalyticsData)
    /**
     * Only productName, price and discountedPrice have no default, and all three accept null.
     * Prices use BigDecimal, which keeps decimal amounts exact.
     */
    data class ProductAnalyticsData(
        val productName: String?,
        val price: BigDecimal?,
        val discountedPrice: BigDecimal?,
        val searchTerm: String? = null,
        val position: Int? = null,
        val merchantPromotions: List<Any>? = null,
        val targetSubKind: String? = null
    )

    /**
     * An exception type with no message, declared inside the interface so callers can catch it by
     * this nested name.
     */
    class NotFountRequiredOption : Exception()
}
