/*
 * Exposes favorite merchant and product IDs from two preference keys as one Favorites stream, and
 * writes them back under the same keys. favorites combines the latest value of each key and turns
 * an absent value into an empty set. favoriteUpdates builds on favorites to report only later
 * changes.
 */
package com.ixbevex.corestorageimpl.model.favorites

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.favorite.Favorites
import com.ixbevex.corestorage.model.favorites.FavoritesStorage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage.Companion.FAVORITE_MERCHANTS_KEY
import com.ixbevex.corestorageimpl.model.preferences.PreferencesStorage.Companion.FAVORITE_PRODUCTS_KEY
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import javax.inject.Inject

@ApplicationScope
internal class FavoritesStorageImpl @Inject constructor(
    private val preferencesStorage: PreferencesStorage
) : FavoritesStorage {

    /**
     * combineLatest emits nothing until both key streams have emitted at least once.
     */
    private val favorites: Observable<Favorites> =
        Observables.combineLatest(
            preferencesStorage.get(FAVORITE_MERCHANTS_KEY),
            preferencesStorage.get(FAVORITE_PRODUCTS_KEY)
        ).map { (optionalMerchantIds, optionalProductIds) ->
            val merchantIds = optionalMerchantIds.orElse(emptySet())
            val productIds = optionalProductIds.orElse(emptySet())
            return@map Favorites(merchantIds, productIds)
        }

    /**
     * Equal consecutive values are dropped, then skip(1) drops the first value left, which is the
     * state at subscription. For example, emissions A, A, B yield only B.
     */
    private val favoriteUpdates: Observable<Favorites> = favorites.distinctUntilChanged().skip(1)

    override fun getFavorites(): Observable<Favorites> = favorites

    override fun getFavoriteUpdates(): Observable<Favorites> = favoriteUpdates

    override fun setFavorites(favorites: Favorites): Completable {
        // andThen starts the products write only after the merchants write completes; if the
        // merchants write fails, the products write never runs.
        return preferencesStorage.set(FAVORITE_MERCHANTS_KEY, favorites.merchantIds).andThen(
            preferencesStorage.set(FAVORITE_PRODUCTS_KEY, favorites.productIds)
        )
    }
}
