/*
 * Forwards every favorites operation to FavoritesRepository without adding scheduling, mapping or
 * error handling, so threading and caching are whatever the repository provides. The three id
 * streams are read from the repository once, when this object is built; the add, delete and fetch
 * methods call through on each invocation.
 */
package com.ixbevex.coreimpl.model.interactor.favorite

import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreimpl.model.repository.favorite.FavoritesRepository

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

/**
 * Реализация интерактора [FavoritesInteractor]
 */
@ApplicationScope
internal class FavoritesInteractorImpl @Inject constructor(
    private val favoritesRepository: FavoritesRepository
) : FavoritesInteractor {

    /**
     * Initialised with the repository's Observable at construction, not through a getter, so every
     * reader gets that same stream reference.
     */
    override val favoriteMerchantIds: Observable<Set<String>> =
        favoritesRepository.favoriteMerchantIds

    override val favoriteProductIds: Observable<Set<String>> =
        favoritesRepository.favoriteProductIds

    override val favoriteProductIdsUpdates: Observable<Set<String>> =
        favoritesRepository.favoriteProductIdsUpdates

    override fun addProductToFavorites(productId: String): Completable =
        favoritesRepository.addProductToFavorites(productId)

    override fun deleteProductFromFavorites(productId: String): Completable =
        favoritesRepository.deleteProductFromFavorites(productId)

    override fun addMerchantToFavorites(merchantId: String): Completable =
        favoritesRepository.addMerchantToFavorites(merchantId)

    override fun deleteMerchantFromFavorites(merchantId: String): Completable =
        favoritesRepository.deleteMerchantFromFavorites(merchantId)

    /**
     * language and isUseCache pass straight through; how the cache is used is decided by the
     * repository.
     */
    override fun getFavoriteProducts(
        language: Language,
        isUseCache: Boolean
    ): Single<List<Product>> =
        favoritesRepository.getFavoriteProducts(language, isUseCache)

    override fun getFavoriteMerchants(
        language: Language,
        isUseCache: Boolean
    ): Single<List<Merchant>> =
        favoritesRepository.getFavoriteMerchants(language, isUseCache)

    /**
     * Returns the repository's Completable as is; what gets deleted is decided there.
     */
    override fun deleteFavorites(): Completable {
        return favoritesRepository.deleteFavorites()
    }


}
