/*
 * Stores Favorites reactively. It offers two separate read streams, getFavorites and
 * getFavoriteUpdates, and setFavorites writes a whole Favorites value.
 */
package com.ixbevex.corestorage.model.favorites

import com.ixbevex.coreentity.entity.favorite.Favorites
import io.reactivex.Completable
import io.reactivex.Observable

interface FavoritesStorage {
    fun getFavorites(): Observable<Favorites>
    fun getFavoriteUpdates(): Observable<Favorites>
    fun setFavorites(favorites: Favorites): Completable
}
