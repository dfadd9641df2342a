/*
 * Exposes favorite merchant and product ids as a `Favorites` flow built from two observed
 * preference keys, and stores a given `Favorites` back under those keys. `OptionalPairing` pairs
 * each key's latest value, and `PreferenceSetsMapper` turns absent sets into empty ones.
 */
package app.providers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.rx3.asFlow
import io.reactivex.rxjava3.core.Observable
import app.data.source.CacheSource
import app.favorites2.Favorites
import app.preferences.PreferenceKeys

/**
 * Repository class for persisting user preferences.
 */
class UserPreferencesRepository(
    preferencesStorage: PreferenceKeys
) : CacheSource {
    private val storage = preferencesStorage

    /**
     * `combineLatest` emits only after both keys have emitted at least once, then again whenever
     * either key emits.
     */
    private val settingsFlow = Observable.combineLatest(
        preferencesStorage.observeKey(PreferenceKeys.favoriteMerchants),
        preferencesStorage.observeKey(PreferenceKeys.favoriteProducts),
        OptionalPairing
    ).map(PreferenceSetsMapper).asFlow()

    // Distinct changes only, without the initially stored value
    private val sharedSettings = settingsFlow.distinctUntilChanged().drop(1)

    /**
     * Collectors of `entries` miss the currently stored value, unlike `status`.
     */
    override val entries: Flow<Favorites>
        get() = sharedSettings
    override val status: Flow<Favorites>
        get() = settingsFlow
    override suspend fun fetchItem(item: Favorites) {
        storage.setValue(PreferenceKeys.favoriteMerchants, item.merchantIds)
        storage.setValue(PreferenceKeys.favoriteProducts, item.productIds)
    }
}
