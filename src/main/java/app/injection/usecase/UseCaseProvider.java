/*
 * A factory that obtains an AppKeyStore from the selector's selectCache. It passes a cache
 * implementation, a cache and the app environment, each read from its own provider.
 */
package app.injection.usecase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.keystore.AppKeyStore;
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment;
import app.provider4.NavigationSourceCache;
import app.provider4.NavigationSourceCacheImpl;

public final class UseCaseProvider implements Factory<AppKeyStore> {
    /**
     * The selector is held directly rather than through a provider, so every get() uses this same
     * instance.
     */
    private final NavigationSourceSelector selector;
    private final Provider<NavigationSourceCacheImpl> cacheImplProvider;
    private final Provider<NavigationSourceCache> cacheProvider;
    private final Provider<AppEnvironment> environmentProvider;

    public UseCaseProvider(NavigationSourceSelector selector, Provider<NavigationSourceCacheImpl> cacheImplProvider, Provider<NavigationSourceCache> cacheProvider, Provider<AppEnvironment> environmentProvider) {
        this.selector = selector;
        this.cacheImplProvider = cacheImplProvider;
        this.cacheProvider = cacheProvider;
        this.environmentProvider = environmentProvider;
    }

    public static UseCaseProvider create(NavigationSourceSelector selector, Provider<NavigationSourceCacheImpl> cacheImplProvider, Provider<NavigationSourceCache> cacheProvider, Provider<AppEnvironment> environmentProvider) {
        return new UseCaseProvider(selector, cacheImplProvider, cacheProvider, environmentProvider);
    }

    public static AppKeyStore provideUseCase(NavigationSourceSelector selector, NavigationSourceCacheImpl cacheImpl, NavigationSourceCache cache, AppEnvironment environment) {
        // The three values go to selectCache in the order received. checkNotNullFromProvides
        // throws if it returns null, so a null never reaches callers.
        return Preconditions.checkNotNullFromProvides(selector.selectCache(cacheImpl, cache, environment));
    }

    @Override
    public AppKeyStore get() {
        // All three providers are read afresh on every get(), and nothing is memoised here. Each
        // call can therefore produce a different AppKeyStore.
        return provideUseCase(selector, cacheImplProvider.get(), cacheProvider.get(), environmentProvider.get());
    }
}
