/*
 * Dagger module that binds the cache and the presenter creator for navigation sources, and picks
 * the cache implementation by runtime environment.
 */
package app.injection.usecase

import app.keystore.KeyStore2
import app.meta.Environment2
import app.presenter.creator.PresenterCreator
import app.provider4.NavigationSourceCache
import app.provider4.NavigationSourceCacheImpl
import app.provider5.NavigationSourceFactory
import dagger.Module
import dagger.Provides

@Module(
)
class NavigationSourceSelector {

    @Provides
    fun provideNavigationSourceCache(
        navigationSourceCacheImpl: NavigationSourceCacheImpl,
        navigationSourceCacheSandboxImpl: NavigationSourceCache,
        environment: Environment2,
    ): KeyStore2 = when(environment) {
        // Dagger builds both implementations before this choice, since each is a direct parameter.
        Environment2.SANDBOX -> navigationSourceCacheSandboxImpl
        Environment2.PRODUCTION -> navigationSourceCacheImpl
    }

    /**
     * Exposes the navigation source factory under the PresenterCreator type.
     */
    @Provides
    fun provideNavigationSourceStateDelegate(
        navigationSourceStateDelegateImpl: NavigationSourceFactory
    ): PresenterCreator = navigationSourceStateDelegateImpl

}
