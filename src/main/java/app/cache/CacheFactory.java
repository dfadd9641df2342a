/*
 * Dagger factory that builds a ProfileRepository from a MappedStore obtained through an injected
 * Provider. get() pulls the store and hands it to the static createCache.
 */
package app.cache;

import dagger.internal.Factory;
import javax.inject.Provider;

import store.MappedStore;

public final class CacheFactory implements Factory<ProfileRepository> {
    private final Provider<MappedStore> provider;

    public CacheFactory(Provider<MappedStore> provider) {
        this.provider = provider;
    }

    public static CacheFactory create(Provider<MappedStore> provider) {
        return new CacheFactory(provider);
    }

    public static ProfileRepository createCache(MappedStore mappedStore) {
        return new ProfileRepository(mappedStore);
    }

    @Override // inject.Factory
    public ProfileRepository get() {
        // Each call builds a new repository and queries the provider again.
        return createCache(this.provider.get());
    }
}
