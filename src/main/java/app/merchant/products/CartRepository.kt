/*
 * Keeps a shopping cart of LegacyCartItem lists read from shoppingCartStorage.courierSession and
 * changes it by read-modify-write: each mutator takes the first emitted list, builds a new list
 * and hands it to createFlowComponent. loadCartDetails reads the items, then loads their products,
 * then the merchants of those products, and joins all three into a LegacyShoppingCart. A CacheMode
 * decides for each load whether CatalogMemoryCache, the remote API or both are used, and every
 * network result is written back into that cache. Public chains subscribe on cacheStore and
 * deliver on remoteStore.
 */
package app.merchant.products

import app.api.CoroutineApi
import app.callbacks4.ProviderSet
import app.callbacks4.ServiceProvider
import app.flow3.FlowComponentProvider
import com.ixbevex.coreentity.entity.locale.Language
import app.request.IdList
import cache.CacheMode
import cart.recommendation.LegacyShoppingCart
import com.ixbevex.core.model.data.cache.CatalogMemoryCache
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.LegacyCartItem
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.geo.Location
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle
import app.time.SystemTimeInteractor

class CartRepository(
    private val shoppingCartStorage: FlowComponentProvider,
    private val coroutineIxbeVexApi: CoroutineApi,
    private val schedulerProvider: ProviderSet,
    private val catalogMemoryCache: CatalogMemoryCache,
    private val systemTimeInteractor: SystemTimeInteractor,
    private val coroutineDispatcherProvider: ServiceProvider
) {

    /**
     * Built once, so every call to observeCartItems returns this same Observable, with emissions
     * delivered on remoteStore.
     */
    private val cartItems = shoppingCartStorage.courierSession.observeOn(schedulerProvider.remoteStore)

    private fun loadProductsForMerchant(
        language: Language, ids: Collection<String>
    ): Single<List<Product>> {
        // rxSingle runs the suspending API call on the cacheService dispatcher; if the call
        // throws, the Single errors and doOnSuccess skips the cache write.
        return rxSingle(coroutineDispatcherProvider.cacheService) {
            coroutineIxbeVexApi.getProductsList(language.code, IdList(ids))
        }.doOnSuccess {
            catalogMemoryCache.putMerchants(it, language)
        }
    }

    private fun getCachedProductsByIds(language: Language, ids: Collection<String>): List<Product> {
        // mapNotNull drops ids with no cached entry, so the result can be shorter than ids;
        // callers compare sizes to detect misses.
        return ids.mapNotNull { catalogMemoryCache.getProduct(it, language) }
    }

    private fun loadProductsDeferred(
        ids: Collection<String>, language: Language, cacheMode: CacheMode
    ): Single<List<Product>> {
        // Deferring means the empty check and cache lookups happen at subscription time, not when
        // the Single is built; an empty id set never reaches the API.
        return Single.defer {
            if (ids.isEmpty()) {
                return@defer Single.just(emptyList())
            }
            when (cacheMode) {
                CacheMode.NO_CACHE -> {
                    loadProductsForMerchant(language, ids)
                }

                CacheMode.USE_CACHE -> {
                    val cachedProducts = getCachedProductsByIds(language, ids)
                    // Any miss refetches the whole set: with 3 ids and 2 cached products, 2 != 3,
                    // so all 3 are requested from the network.
                    if (cachedProducts.size != ids.size) {
                        loadProductsForMerchant(language, ids)
                    } else {
                        Single.just(cachedProducts)
                    }
                }

                CacheMode.CACHE_ONLY -> {
                    // Never hits the network and may return fewer products than ids.
                    Single.just(getCachedProductsByIds(language, ids))
                }
            }
        }
    }

    private fun loadMerchants(
        language: Language,
        location: Location?,
        ids: Collection<String>
    ): Single<List<Merchant>> {
        return rxSingle(coroutineDispatcherProvider.cacheService) {
            // A null location sends null lat and lng to the API.
            coroutineIxbeVexApi.getMerchantsList(language.code, IdList(ids), location?.lat, location?.lng)
        }.doOnSuccess {
            catalogMemoryCache.putNearbyMerchants(it, language)
        }
    }

    private fun getCachedMerchantsByIds(
        language: Language,
        ids: Collection<String>
    ): List<Merchant> {
        return ids.mapNotNull { catalogMemoryCache.getMerchant(it, language) }
    }

    private fun loadProvidersDeferred(
        ids: Collection<String>,
        cacheMode: CacheMode,
        language: Language,
        location: Location?
    ): Single<List<Merchant>> {
        return Single.defer {
            if (ids.isEmpty()) {
                return@defer Single.just(emptyList())
            }
            // Same cache policy as loadProductsDeferred, applied to merchants.
            when (cacheMode) {
                CacheMode.NO_CACHE -> {
                    loadMerchants(language, location, ids)
                }

                CacheMode.USE_CACHE -> {
                    val cachedMerchants = getCachedMerchantsByIds(language, ids)
                    if (cachedMerchants.size != ids.size) {
                        loadMerchants(language, location, ids)
                    } else {
                        Single.just(cachedMerchants)
                    }
                }

                CacheMode.CACHE_ONLY -> {
                    Single.just(getCachedMerchantsByIds(language, ids))
                }
            }
        }
    }

    fun initCartIfEmpty(items: List<LegacyCartItem>): Completable {
        // first(emptyList()) treats a stream that completes without emitting as an empty cart; a
        // non-empty cart is left untouched.
        return shoppingCartStorage.courierSession.first(emptyList()).flatMapCompletable {
            if (it.isEmpty()) {
                shoppingCartStorage.createFlowComponent(items)
            } else {
                Completable.complete()
            }
        }.subscribeOn(schedulerProvider.cacheStore).observeOn(schedulerProvider.remoteStore)
    }

    fun removeCartItems(cartItemIds: Set<String>): Completable {
        // firstOrError fails the Completable if the stream completes without emitting, unlike
        // initCartIfEmpty.
        return shoppingCartStorage.courierSession.firstOrError().flatMapCompletable { existingItems ->
            val updatedItems = existingItems.toMutableList()
            // Ids not in the cart are ignored, and the list is still written even when nothing was
            // removed.
            updatedItems.removeAll { item -> cartItemIds.contains(item.id) }
            shoppingCartStorage.createFlowComponent(updatedItems)
        }.subscribeOn(schedulerProvider.cacheStore).observeOn(schedulerProvider.remoteStore)
    }

    fun observeCartItems(): Observable<List<LegacyCartItem>> = cartItems

    fun decrementCartItem(productId: String): Completable {
        // Picks the last index whose productId matches: for product ids [A, B, A] and A it picks
        // 2. With no match it completes without writing.
        return shoppingCartStorage.courierSession.firstOrError().flatMapCompletable { items ->
            val targetIndex = items.mapIndexed { index, item ->
                index.takeIf { item.productId == productId } ?: -1
            }.lastOrNull { it != -1 } ?: return@flatMapCompletable Completable.complete()

            val updatedItems = items.toMutableList()
            val foundItem = updatedItems.removeAt(targetIndex)

            // The last unit of an item removes it from the cart
            if (foundItem.count <= 1) {
                return@flatMapCompletable shoppingCartStorage.createFlowComponent(updatedItems)
            }

            // Reinserting at targetIndex keeps the cart order; the decremented item also gets a
            // fresh date.
            updatedItems.add(
                targetIndex, foundItem.copy(
                    count = foundItem.count - 1, date = systemTimeInteractor.now()
                )
            )

            shoppingCartStorage.createFlowComponent(updatedItems)
        }.subscribeOn(schedulerProvider.cacheStore).observeOn(schedulerProvider.remoteStore)
    }

    fun addItemToCart(item: LegacyCartItem): Completable {
        return shoppingCartStorage.courierSession.firstOrError().flatMapCompletable { items ->
            val updatedItems = items.toMutableList()
            // Only the first similar item absorbs the new one: an existing count of 2 plus an
            // incoming count of 3 gives 5 with a new date, and the incoming item's other fields
            // are dropped.
            val index = updatedItems.indexOfFirst { it.isSimilarTo(item) }
            if (index < 0) {
                updatedItems.add(item)
            } else {
                updatedItems[index] = items[index].copy(
                    count = items[index].count + item.count, date = systemTimeInteractor.now()
                )
            }
            shoppingCartStorage.createFlowComponent(updatedItems)
        }.subscribeOn(schedulerProvider.cacheStore).observeOn(schedulerProvider.remoteStore)
    }

    fun clearCart(): Completable {
        // Does not read the current cart; it always writes an empty list.
        return shoppingCartStorage.createFlowComponent(emptyList<LegacyCartItem>())
            .subscribeOn(schedulerProvider.cacheStore).observeOn(schedulerProvider.remoteStore)
    }

    fun addOrMergeCartItem(item: LegacyCartItem): Completable {
        return shoppingCartStorage.courierSession.firstOrError().flatMapCompletable { items ->
            var newItemIndex: Int? = null
            var similarItem: Pair<LegacyCartItem, Int>? = null

            // An item with the same id is never also taken as the similar one; when several match,
            // the last index wins for each variable.
            items.forEachIndexed { index, cartItem ->
                if(cartItem.id == item.id) newItemIndex = index
                else if (cartItem.isSimilarTo(item)) similarItem = cartItem to index
            }

            // With neither an id match nor a similar item nothing is written, so this never
            // appends a new item.
            if (newItemIndex==null && similarItem==null)
                return@flatMapCompletable Completable.complete()

            val updatedItems = mergeCartItems(items, similarItem, newItemIndex, item)
            shoppingCartStorage.createFlowComponent(updatedItems)
        }.subscribeOn(schedulerProvider.cacheStore).observeOn(schedulerProvider.remoteStore)
    }

    // Folds the item into a similar one if present, otherwise replaces the item with a fresh timestamp
    private fun mergeCartItems(
        items: List<LegacyCartItem>,
        similarItem: Pair<LegacyCartItem, Int>?,
        newItemIndex: Int?,
        item: LegacyCartItem
    ): MutableList<LegacyCartItem> {
        val updatedItems = items.toMutableList()
        if (similarItem != null) {
            // Example: cart [X(id 1), Y(id 2)] and an item with id 1 similar to Y: Y's count grows
            // by item.count at index 1, then index 0 is removed, leaving [Y'].
            updatedItems[similarItem.second] = similarItem.first.copy(
                count = similarItem.first.count + item.count, date = systemTimeInteractor.now()
            )
            // The update above is done before this removal, so index shifts caused by removeAt
            // cannot misplace it.
            if (newItemIndex != null) updatedItems.removeAt(newItemIndex)
        } else {
            // With no similar item, the stored entry at newItemIndex is replaced by the incoming
            // item with a new date.
            if (newItemIndex != null) updatedItems[newItemIndex] =
                item.copy(date = systemTimeInteractor.now())
        }
        return updatedItems
    }

    fun loadCartDetails(
        language: Language, cacheMode: CacheMode, location: Location?
    ): Single<LegacyShoppingCart> {
        // Merchant ids come from the loaded products, not the cart items, so a product missing
        // under CACHE_ONLY also leaves its merchant unrequested; an empty cart makes both loads
        // return empty lists.
        return shoppingCartStorage.courierSession.firstOrError().flatMap { items ->
            loadProductsDeferred(
                items.map { it.productId }.toSet(), language, cacheMode
            ).map { it.let { items to it } }
        }.flatMap { (items, products) ->
            loadProvidersDeferred(
                products.map { it.merchantId }.toSet(), cacheMode, language, location
            ).map { Triple(items, products, it) }
        }.map { (items, products, merchants) ->
            LegacyShoppingCart(items, products, merchants)
        }.subscribeOn(schedulerProvider.cacheStore)
            .observeOn(schedulerProvider.remoteStore)
    }
}
