/*
 * Stores the cart as a list of CartItem. setShoppingCartItems writes the whole list, and there are
 * two separate read streams.
 */
package com.ixbevex.corestorage.model.shoppingcart

import com.ixbevex.coreentity.entity.cart.CartItem
import io.reactivex.Completable
import io.reactivex.Observable

interface ShoppingCartStorage {

    fun setShoppingCartItems(items: List<CartItem>): Completable
    fun getShoppingCartItems(): Observable<List<CartItem>>
    fun getShoppingCartItemsUpdates(): Observable<List<CartItem>>
}
