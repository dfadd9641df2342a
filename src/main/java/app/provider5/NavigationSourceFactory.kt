package app.provider5

import androidx.lifecycle.SavedStateHandle
import app.keystore.KeyStore2
import app.presenter.creator.PresenterCreator
import app.route.AppScreen
import app.route.ScreenRoute

/**
 * Resolves the navigation source of a screen.
 *
 * Reads it from the [SavedStateHandle]. If it is missing there, it is taken
 * from the [KeyStore2] cache and stored in the [SavedStateHandle].
 */
class NavigationSourceFactory(
    private val navigationSourceCache: KeyStore2
) : PresenterCreator {

    /**
     * The cast is nullable, so a missing key falls through to the cache; a stored value of another
     * type fails with a cast exception instead of falling back. After the first call the handle
     * holds the route, so later calls and restored instances skip the cache.
     */
    override fun create(savedStateHandle: SavedStateHandle, appScreen: AppScreen): ScreenRoute =
        // Primary: read from the saved state handle
        (savedStateHandle[KEY_NAVIGATION_SOURCE] as ScreenRoute?)
            // Fallback: resolve via cache + persist
            ?: navigationSourceCache.get(ScreenRoute.NamedScreenRoute(appScreen))
                .also { savedStateHandle[KEY_NAVIGATION_SOURCE] = it }

    private companion object {
        /**
         * The key string must stay unchanged, or routes saved under it before process death are no
         * longer found.
         */
        const val KEY_NAVIGATION_SOURCE = "com.ixbevex.internalnavigation.impl.utils.NAVIGATION_SOURCE_KEY"
    }
}
