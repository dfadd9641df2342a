package app.provider4

import app.keystore.KeyStore2
import app.route.ScreenRoute
import javax.inject.Inject

class NavigationSourceCacheImpl @Inject constructor() : KeyStore2<ScreenRoute, ScreenRoute> {
    private val map: MutableMap<ScreenRoute, ScreenRoute> = mutableMapOf()

    override fun put(
        source: ScreenRoute,
        destination: ScreenRoute,
    ) {
        // Keyed by destination, so a second put for the same destination replaces the earlier
        // source.
        map[destination] = source
    }

    // A stored source is handed out once: reading it removes it from the cache.
    override fun get(destination: ScreenRoute): ScreenRoute {
        // A missing entry yields UnknownRoute rather than null; a second get for the same
        // destination gets it too.
        return map.remove(destination) ?: ScreenRoute.UnknownRoute
    }

    override fun clear() {
        map.clear()
    }
}
