/*
 * Tracks favorite products and merchants. Their id sets are exposed as Observables, with
 * Completable add and delete calls per id. Single loaders return full Product and Merchant lists
 * in a given language.
 */
package com.ixbevex.core.model.interactor.favorite

import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.locale.Language

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface FavoritesInteractor {

    val favoriteProductIdsUpdates: Observable<Set<String>>

    val favoriteProductIds: Observable<Set<String>>

    /**
     * isUseCache defaults to false, so a call that omits it does not request cached data, and
     * getFavoriteMerchants has the same default.
     */
    fun getFavoriteProducts(language: Language, isUseCache: Boolean = false): Single<List<Product>>

    fun addProductToFavorites(productId: String): Completable

    fun deleteProductFromFavorites(productId: String): Completable

    val favoriteMerchantIds: Observable<Set<String>>

    fun addMerchantToFavorites(merchantId: String): Completable

    fun deleteMerchantFromFavorites(merchantId: String): Completable


    /**
     * Takes no ids, unlike the per-item delete calls above.
     */
    fun deleteFavorites(): Completable

    fun getFavoriteMerchants(language: Language, isUseCache: Boolean = false): Single<List<Merchant>>

}
