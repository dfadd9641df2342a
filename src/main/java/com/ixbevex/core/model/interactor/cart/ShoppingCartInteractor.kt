package com.ixbevex.core.model.interactor.cart

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.order.Order

interface ShoppingCartInteractor {
    /**
     * Stream of the items in the cart, updated on every change.
     */
    val cartItems: Observable<List<CartItem>>

    fun addOrderProductsToCart(order: Order): Completable
    fun addToCart(product: Product, count: Int = 1, note: String? = null, selectedOptions: Set<CartItemOptionValue> = emptySet()): Completable
    fun removeFromCart(itemIds: List<String>): Completable
    /**
     * Count, note and options default to the item's current values, so callers pass only what
     * changes.
     */
    fun editCartItem(cartItem: CartItem, product: Product, newCount: Int = cartItem.count, newNote: String? = cartItem.note, newSelectedOptions: Set<CartItemOptionValue> = cartItem.options): Completable
    /**
     * The cache is not used unless the caller asks for it, so callers get a fresh cart by default.
     */
    fun getShoppingCart(language: Language, isUseCache: Boolean = false): Single<ShoppingCart>
    fun deleteShoppingCart(): Completable
    /**
     * Exception type declared for a missing required option; callers can catch it by type.
     */
    class NotFountRequiredOption : Exception()
}
