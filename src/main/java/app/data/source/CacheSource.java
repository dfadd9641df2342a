/*
 * Data source contract exposing entries and status as Flow3 streams and a continuation-based
 * fetchItem that takes Favorites.
 */
package app.data.source;

import app.flow.Flow3;

import app.favorites2.Favorites;

import kotlin.coroutines.Continuation;

public interface CacheSource {
    Flow3 getEntries();
    Flow3 getStatus();
    Object fetchItem(Favorites favorites, Continuation c);
}
