/*
 * Wraps a one-shot map from destination route to source route and rejects failed lookups.
 * NavigationSourceCacheImpl removes an entry when it is read, so a second get for the same
 * destination fails.
 */
package app.provider4

import app.keystore.KeyStore2
import app.route.ScreenRoute
import dagger.Reusable
import javax.inject.Inject

@Reusable
class NavigationSourceCache @Inject constructor(
    private val navigationSourceCacheImpl: NavigationSourceCacheImpl,
) : KeyStore2<ScreenRoute, ScreenRoute> {
    override fun put(
        source: ScreenRoute,
        destination: ScreenRoute,
    ) {
        navigationSourceCacheImpl.put(source = source, destination = destination)
    }

    override fun get(destination: ScreenRoute): ScreenRoute =
        navigationSourceCacheImpl.get(destination = destination).also {
            // UnknownRoute means nothing was stored for this destination or it was already read;
            // require then throws IllegalArgumentException.
            require(value = it != ScreenRoute.UnknownRoute) { "Source not found for destination: $destination" }
        }

    override fun clear() {
        navigationSourceCacheImpl.clear()
    }
}
