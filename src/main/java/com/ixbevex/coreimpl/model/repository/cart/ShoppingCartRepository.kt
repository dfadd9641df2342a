/*
 * Keeps the shopping cart as a list of CartItem in storage and builds a full cart view from it.
 * Each edit reads the first snapshot from storage, changes a mutable copy, and writes the whole
 * list back. Items that share a selection are merged by adding their counts. getShoppingCart joins
 * the stored items with products and merchants, which come from the memory cache or the network.
 * Storage and network work is subscribed on the IO scheduler, and results arrive on the result
 * scheduler.
 */
package com.ixbevex.coreimpl.model.repository.cart

import com.ixbevex.core.model.data.cache.CatalogMemoryCache
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.CartItem
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.IdsRequest
import com.ixbevex.corestorage.model.shoppingcart.ShoppingCartStorage

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode.NONE

@ApplicationScope
internal class ShoppingCartRepository @Inject constructor(
    private val shoppingCartStorage: ShoppingCartStorage,
    private val ixbeVexApi: IxbeVexApi,
    @ResultScheduler
    private val resultScheduler: Scheduler,
    internal val catalogMemoryCache: CatalogMemoryCache
) {
    /**
     * Live stream of stored items, re-emitted whenever storage emits, delivered on the result
     * scheduler.
     */
    val cartItems = shoppingCartStorage.getShoppingCartItems()
        .observeOn(resultScheduler)

    /**
     * A matching selection is removed and re-added with the summed count, so it moves to the end
     * of the list; for example, counts 2 and 3 become one entry with 5.
     */
    fun addToCart(item: CartItem) = shoppingCartStorage.getShoppingCartItems()
        .firstOrError()
        .flatMapCompletable {
            val cartItems = it.toMutableList()
            val existItem = cartItems.firstOrNull { cartItem -> cartItem.isSameSelection(item) }
            if (existItem != null) {
                cartItems.remove(existItem)
                cartItems.add(existItem.copy(count = existItem.count + item.count))
            } else {
                cartItems.add(item)
            }
            return@flatMapCompletable shoppingCartStorage.setShoppingCartItems(cartItems)
        }
        .subscribeOn(Schedulers.io())
        .observeOn(resultScheduler)


    /**
     * Ids not in the cart are ignored, and an empty list still writes back the unchanged cart.
     */
    fun removeFromCart(itemIds: List<String>): Completable {
        return shoppingCartStorage.getShoppingCartItems()
            .firstOrError()
            .flatMapCompletable {
                val cartItems = it.toMutableList()
                cartItems.removeAll { cartItem -> itemIds.contains(cartItem.id) }
                shoppingCartStorage.setShoppingCartItems(cartItems)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * When an entry has the item's id, the id branch wins over the selection check; if several
     * other entries match the selection, the last one found is used.
     */
    fun editCartItem(item: CartItem): Completable {
        return shoppingCartStorage.getShoppingCartItems()
            .firstOrError()
            .flatMapCompletable {
                val cartItems = it.toMutableList()
                var foundItem: Pair<CartItem, Int>? = null
                var removeableIndex: Int? = null
                cartItems.forEachIndexed { index, shoppingCartItem ->
                    if (shoppingCartItem.id == item.id) {
                        removeableIndex = index
                    } else if (shoppingCartItem.isSameSelection(item)) {
                        foundItem = Pair(shoppingCartItem, index)
                    }
                }

                // An equivalent item absorbs the edited count and the edited entry is dropped
                if (foundItem != null) {
                    // Replacing before removeAt keeps foundItem's index valid, because removing
                    // first would shift any later index down by one.
                    cartItems[foundItem!!.second] = foundItem!!.first.copy(count = foundItem!!.first.count + item.count)
                    if (removeableIndex != null) {
                        cartItems.removeAt(removeableIndex!!)
                    }
                } else if (removeableIndex != null) {
                    // With no merging partner, the entry with the same id is replaced in place; if
                    // no id matches either, the cart is written back unchanged.
                    cartItems[removeableIndex!!] = item
                }

                shoppingCartStorage.setShoppingCartItems(cartItems)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * Merchant ids come from the fetched products, so a cart item whose product was not returned
     * adds no merchant.
     */
    fun getShoppingCart(language: Language, isUseCache: Boolean, location: Location?): Single<ShoppingCart> {
        return shoppingCartStorage.getShoppingCartItems()
            .firstOrError()
            .flatMap {
                getShoppingCartProducts(it.map(CartItem::productId).distinct(), language, isUseCache)
                    .map { products -> Pair(it, products) }
            }
            .flatMap {
                getShoppingCartMerchants(it.second.map(Product::merchantId).distinct(), language, isUseCache, location)
                    .map { merchants -> Triple(it.first, it.second, merchants) }
            }
            .map { ShoppingCart(it.first, it.second, it.third) }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    /**
     * Clears the cart by storing an empty list.
     */
    fun deleteShoppingCart(): Completable {
        return shoppingCartStorage.setShoppingCartItems(listOf())
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    private fun getShoppingCartProducts(productIds: List<String>, language: Language, isUseCache: Boolean): Single<List<Product>> {
        // defer runs the cache check at subscription time rather than when the Single is built.
        return Single.defer {
            if (productIds.isEmpty()) return@defer Single.just(listOf())

            // lazy(NONE) means the cache is not read when isUseCache is false, because && stops
            // before reaching cachedProducts.
            val cachedProducts by lazy(NONE) { productIds.mapNotNull { catalogMemoryCache.getProduct(it, language) }.distinct() }
            // The cache is used only if every id hits; for example, 3 ids with 2 cached fetch all
            // 3 from the network.
            if (isUseCache && cachedProducts.size == productIds.size) {
                return@defer Single.just(cachedProducts)
            }
            // Fetched products go into the cache, so the next call with isUseCache can be served
            // from memory.
            ixbeVexApi.getProductsList(language.code, IdsRequest(productIds))
                .doOnSuccess { catalogMemoryCache.putProducts(it, language) }
        }
    }

    private fun getShoppingCartMerchants(
        merchantIds: List<String>,
        language: Language,
        isUseCache: Boolean,
        location: Location?
    ): Single<List<Merchant>> {
        return Single.defer {
            if (merchantIds.isEmpty()) return@defer Single.just(listOf())

            // Same all-or-nothing cache rule as for products, applied to merchant ids.
            val cachedMerchants by lazy(NONE) { merchantIds.mapNotNull { catalogMemoryCache.getMerchant(it, language) }.distinct() }
            if (isUseCache && cachedMerchants.size == merchantIds.size) {
                return@defer Single.just(cachedMerchants)
            }
            // With a null location, lat and lng are sent as null.
            ixbeVexApi.getMerchantsList(
                language.code,
                IdsRequest(merchantIds),
                location?.lat,
                location?.lng
            )
                .doOnSuccess { catalogMemoryCache.putMerchants(it, language) }
        }
    }
}
