package com.ixbevex.core.model.interactor.cart

import TA.b_2
import TA.o_2
import TA.u_2
import cache.CachePolicy
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.ProductOptionValue
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.order.Order
import scope.Scope

interface ShoppingCartInteractor {
    /**
     * The cache policy defaults to NO_CACHE, so callers get a fresh cart unless they pass another
     * policy.
     */
    fun getShoppingCart(scope: Scope, cachePolicy: CachePolicy = CachePolicy.NO_CACHE): u_2<Result<ShoppingCart>>
    fun addToCart(product: Product, count: Int = 1, note: String? = null, options : Set<CartItemOptionValue> = emptySet(), recommended : Boolean = false): b_2
    fun removeItems(items : List<CartItem>, merchantId: String): b_2
    fun removeItemsByMerchant(items : List<CartItem>, merchantId : String): b_2
    fun clearCart(): b_2
    fun checkout(order: Order): b_2
    /**
     * Count, note and options default to the item's current values, so callers pass only what
     * changes.
     */
    fun editCartItem(item: CartItem, product: Product, count: Int = item.count, note: String? = item.note, options : Set<CartItemOptionValue> = item.options): b_2
    fun updateCartItem(item: CartItem, merchantId: String, productId: String, items : List<CartItemOptionValue>, count: Int, note: String?, options : Set<CartItemOptionValue>): b_2
    fun applyPromoCode(code : String, merchantId: String) : b_2
    fun addItem(
        merchantId: String,
        productOptionValues: List<ProductOptionValue>,
        productId: String,
        count: Int,
        note: String?,
        options: Set<CartItemOptionValue>,
        isRecommended: Boolean
    ): b_2
    /**
     * Items are grouped in a map keyed by a string, each key holding a list of cart items.
     */
    fun getCartItems(): o_2<Map<String, List<CartItem>>>
    /**
     * Exception type declared for a missing required option; callers can catch it by type.
     */
    class NotFountRequiredOption : Exception()
}
