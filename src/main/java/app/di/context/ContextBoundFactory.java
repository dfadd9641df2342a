/*
 * Builds a new RecentLocationAreasStore from a Context and a Logger each time get() is called.
 * Nothing is cached, so every call yields a separate store.
 */
package app.di.context;

import javax.inject.Provider;

import android.content.Context;

import app.crashreporting.Logger;

public final class ContextBoundFactory implements Provider {
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider apiProvider;

    public ContextBoundFactory(dagger.internal.Provider contextProvider, dagger.internal.Provider apiProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    public static ContextBoundFactory create(dagger.internal.Provider contextProvider, dagger.internal.Provider apiProvider) {
        return new ContextBoundFactory(contextProvider, apiProvider);
    }

    /**
     * Builds the store directly from arguments the caller already has, without going through
     * either provider.
     */
    public static RecentLocationAreasStore createInstance(Context context, Logger logger) {
        return new RecentLocationAreasStore(context, logger);
    }

    @Override
    public RecentLocationAreasStore get() {
        // Both providers are read on every call, and apiProvider supplies the Logger. If a
        // provider is wired to the wrong type, the cast throws ClassCastException here.
        return createInstance((Context) contextProvider.get(), (Logger) apiProvider.get());
    }
}
