/*
 * Keeps the route that led to a screen across state recreation. On ON_CREATE the holder registers
 * itself as a saved-state provider, then reads the source from restored state or, when none was
 * restored, from the cache entry for this screen. saveState writes the source back under the same
 * parcelable key.
 */
package app.presenter.creator

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import app.keystore.KeyStore2
import app.route.AppScreen
import app.route.ScreenRoute

class NavigationSourceStateHolder(
    private val navigationSourceCache: KeyStore2,
    private val appScreen: AppScreen,
) : SavedStateRegistry.SavedStateProvider {

    /**
     * Stays UnknownRoute until the observer sees ON_CREATE; only this class assigns it.
     */
    var source: ScreenRoute = ScreenRoute.UnknownRoute
        private set

    fun attachTo(
        savedStateRegistryOwner: SavedStateRegistryOwner,
        lifecycleOwner: LifecycleOwner,
    ) {
        lifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) {
                    val savedStateRegistry = savedStateRegistryOwner.savedStateRegistry
                    val key =
                        "com.ixbevex.internalnavigation.api.utils.NavigationSourceStateLegacyDelegate"
                    // The registry throws if a second provider is registered under the same key,
                    // so only one holder can attach per registry; restored state for a key can be
                    // consumed only once.
                    savedStateRegistry.registerSavedStateProvider(key, this)
                    // Restored source wins; otherwise fall back to the cached source for this screen
                    source =
                        savedStateRegistry
                            .consumeRestoredStateForKey(key)
                            ?.let {
                                BundleCompat.getParcelable(
                                    it,
                                    "com.ixbevex.internalnavigation.api.utils.NAVIGATION_SOURCE_KEY",
                                    ScreenRoute::class.java,
                                )
                            }
                            ?: navigationSourceCache.get(ScreenRoute.NamedScreenRoute(appScreen))
                }
            },
        )
    }

    /**
     * The registry calls this when state is saved; the bundle key must match the one read in
     * attachTo.
     */
    override fun saveState(): Bundle =
        Bundle().apply {
            putParcelable("com.ixbevex.internalnavigation.api.utils.NAVIGATION_SOURCE_KEY", source)
        }
}
