/*
 * Keeps the user's favorite product and merchant ids in local storage and turns them into full
 * catalog objects. Each add or delete reads one Favorites snapshot, changes a copy of one id set
 * and writes the result back only when that set actually changed. The two list reads resolve the
 * stored ids from the memory cache when it holds every id, and otherwise fetch them from the API
 * and cache the response. Each operation subscribes on the io scheduler and delivers on the result
 * scheduler.
 */
package com.ixbevex.coreimpl.model.repository.favorite

import com.ixbevex.core.model.data.cache.CatalogMemoryCache
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.favorite.Favorites
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.IdsRequest
import com.ixbevex.corestorage.model.favorites.FavoritesStorage

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import kotlin.LazyThreadSafetyMode

@ApplicationScope
internal class FavoritesRepository @Inject constructor(
    private val favoritesStorage: FavoritesStorage,
    private val ixbeVexApi: IxbeVexApi,
    private val schedulerProvider: SchedulerProvider,
    internal val catalogMemoryCache: CatalogMemoryCache
) {

    /**
     * Maps each Favorites value emitted by storage to its merchant id set.
     */
    val favoriteMerchantIds: Observable<Set<String>> = favoritesStorage.getFavorites()
        .map(Favorites::merchantIds)
        .observeOn(schedulerProvider.result())

    val favoriteProductIds: Observable<Set<String>> = favoritesStorage.getFavorites()
        .map(Favorites::productIds)
        .observeOn(schedulerProvider.result())

    /**
     * Same mapping as favoriteProductIds, but fed by the storage's update stream instead of
     * getFavorites.
     */
    val favoriteProductIdsUpdates: Observable<Set<String>> = favoritesStorage.getFavoriteUpdates()
        .map(Favorites::productIds)
        .observeOn(schedulerProvider.result())

    /**
     * firstOrError takes a single snapshot, so the Completable finishes instead of following later
     * storage emissions; it errors if storage completes without emitting.
     */
    fun addProductToFavorites(productId: String): Completable = favoritesStorage.getFavorites()
        .firstOrError()
        .flatMapCompletable { favs ->
            val productIds = favs.productIds.toMutableSet()
            // add returns false for an id that is already present, so adding a duplicate completes
            // without writing.
            if (productIds.add(productId)) {
                favoritesStorage.setFavorites(favs.copy(productIds = productIds))
            } else Completable.complete()
        }
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.result())

    fun deleteProductFromFavorites(productId: String): Completable =
        favoritesStorage
            .getFavorites()
            .firstOrError()
            .flatMapCompletable { favs ->
                val productIds = favs.productIds.toMutableSet()
                // remove returns false for an absent id, so deleting an unknown id completes
                // without writing.
                if (productIds.remove(productId)) {
                    favoritesStorage.setFavorites(favs.copy(productIds = productIds))
                } else Completable.complete()
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    fun addMerchantToFavorites(merchantId: String): Completable = favoritesStorage.getFavorites()
        .firstOrError()
        .flatMapCompletable { favs ->
            val merchantIds = favs.merchantIds.toMutableSet()
            // As with products, a merchant that is already a favorite causes no write.
            if (merchantIds.add(merchantId)) {
                favoritesStorage.setFavorites(favs.copy(merchantIds = merchantIds))
            } else Completable.complete()
        }
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.result())

    fun deleteMerchantFromFavorites(merchantId: String): Completable =
        favoritesStorage
            .getFavorites()
            .firstOrError()
            .flatMapCompletable { favs ->
                val merchantIds = favs.merchantIds.toMutableSet()
                // An absent merchant id leaves storage untouched.
                if (merchantIds.remove(merchantId)) {
                    favoritesStorage.setFavorites(favs.copy(merchantIds = merchantIds))
                } else Completable.complete()
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    /**
     * Resolves the stored product ids to products for the given language, either from the memory
     * cache or from one API request.
     */
    fun getFavoriteProducts(language: Language, isUseCache: Boolean): Single<List<Product>> =
        favoritesStorage
            .getFavorites()
            .firstOrError()
            .flatMap { favorites ->
                val productIds = favorites.productIds
                // No stored ids means no cache lookup and no network call.
                if (productIds.isEmpty())
                    return@flatMap Single.just(emptyList())

                // Lazy, so the cache is only queried when isUseCache is true, because the && below
                // short-circuits; NONE is enough since the value is only read inside this one
                // lambda.
                val cachedProducts = lazy(LazyThreadSafetyMode.NONE) {
                    productIds.mapNotNull { productId -> catalogMemoryCache.getProduct(productId, language) }.distinct()
                }

                // The cache is used all-or-nothing: with 3 ids and 3 distinct cached products it
                // is used, but with 2 of 3 cached, all 3 ids are fetched again.
                val query = if (isUseCache && cachedProducts.value.size == productIds.size) {
                    Single.just(cachedProducts.value)
                } else {
                    // The fetched list is stored in the cache under this language, so later calls
                    // with isUseCache can skip the network.
                    ixbeVexApi.getProductsList(
                        acceptLanguageHeader = language.code,
                        productIds = IdsRequest(productIds)
                    )
                        // Put the loaded products in the order of the stored ids
                        .map { list -> list.associateBy(Product::id).let { productsById -> productIds.mapNotNull { id -> productsById[id] } } }
                        .doOnSuccess { catalogMemoryCache.putProducts(it, language) }
                }
                // Reverses the id set's iteration order on both the cache and network paths, so
                // ids [a, b, c] come back as [c, b, a].
                query.map(List<Product>::reversed)
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())

    fun getFavoriteMerchants(language: Language, isUseCache: Boolean): Single<List<Merchant>> =
        favoritesStorage
            .getFavorites()
            .firstOrError()
            .flatMap { favorites ->
                val merchantIds = favorites.merchantIds
                // Empty merchant favorites return an empty list directly.
                if (merchantIds.isEmpty())
                    return@flatMap Single.just(emptyList())

                val cachedMerchants = lazy(LazyThreadSafetyMode.NONE) {
                    merchantIds.mapNotNull { merchantId -> catalogMemoryCache.getMerchant(merchantId, language) }.distinct()
                }

                // Same all-or-nothing cache rule as products, but API results keep the response
                // order and are not reversed.
                if (isUseCache && cachedMerchants.value.size == merchantIds.size) {
                    Single.just(cachedMerchants.value)
                } else {
                    ixbeVexApi.getMerchantsList(
                        language.code,
                        IdsRequest(merchantIds),
                        null,
                        null
                    ).doOnSuccess { catalogMemoryCache.putMerchants(it, language) }
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())


    /**
     * Writes both sets as empty without reading the current favorites first.
     */
    fun deleteFavorites(): Completable =
    favoritesStorage
        .setFavorites(Favorites(emptySet(), emptySet()))
        .subscribeOn(schedulerProvider.io())
        .observeOn(schedulerProvider.result())
}
