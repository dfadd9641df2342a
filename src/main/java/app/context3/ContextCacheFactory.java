/*
 * Dagger factory producing UserProfileStorage from an Android Context and a Logger. Each comes
 * from its own Provider when get() runs and is passed to the static createCache, which callers can
 * also use directly with instances they already hold.
 */
package app.context3;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

import app.crashreporting.Logger;

public final class ContextCacheFactory implements Factory<UserProfileStorage> {
    private final Provider<Context> contextProvider;
    private final Provider<Logger> cacheConfigProvider;

    public ContextCacheFactory(Provider<Context> provider, Provider<Logger> provider2) {
        this.contextProvider = provider;
        this.cacheConfigProvider = provider2;
    }

    public static ContextCacheFactory create(Provider<Context> provider, Provider<Logger> provider2) {
        return new ContextCacheFactory(provider, provider2);
    }

    public static UserProfileStorage createCache(Context context, Logger logger) {
        return new UserProfileStorage(context, logger);
    }

    @Override // inject.Factory
    public UserProfileStorage get() {
        // Providers are read in constructor order, context first, and a new storage is built on
        // every call.
        return createCache(this.contextProvider.get(), this.cacheConfigProvider.get());
    }
}
