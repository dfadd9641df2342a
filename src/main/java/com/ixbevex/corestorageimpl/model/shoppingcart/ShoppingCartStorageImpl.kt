/*
 * Exposes the cart held by an injected Storage as Rx streams and writes whole-list replacements.
 * Readers get dataStore.data unchanged, while the updates stream drops repeats and its first
 * value.
 */
package com.ixbevex.corestorageimpl.model.shoppingcart

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.corestorage.model.shoppingcart.ShoppingCartStorage
import com.ixbevex.corestorageimpl.base.Storage
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

@ApplicationScope
internal class ShoppingCartStorageImpl @Inject constructor(
    private val dataStore: Storage<List<CartItem>>
) : ShoppingCartStorage {

    private val shoppingCartItems: Observable<List<CartItem>> =
        dataStore.data

    // Skips the current value so only later changes are emitted
    private val shoppingCartItemsUpdates: Observable<List<CartItem>> =
        shoppingCartItems.distinctUntilChanged().skip(1)

    override fun getShoppingCartItems(): Observable<List<CartItem>> = shoppingCartItems

    override fun getShoppingCartItemsUpdates(): Observable<List<CartItem>> = shoppingCartItemsUpdates

    /**
     * Replaces the entire stored list with items and ignores the current contents. Discards the
     * written value, so the Completable only signals completion or error.
     */
    override fun setShoppingCartItems(items: List<CartItem>): Completable =
        dataStore.updateData { items }.ignoreElement()

}
