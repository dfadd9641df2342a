/*
 * Dagger factory that resolves an Android Context and a Logger from two providers and constructs a
 * new FavoritesStore on every get(). createInstance takes both values directly.
 */
package app.json;

import android.content.Context;

import app.crashreporting.Logger;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DualDependencyFactory implements Factory {
    private final Provider contextDependency;
    private final Provider serviceDependency;

    public DualDependencyFactory(Provider contextDependency, Provider serviceDependency) {
        this.contextDependency = contextDependency;
        this.serviceDependency = serviceDependency;
    }

    public static DualDependencyFactory create(Provider contextDependency, Provider serviceDependency) {
        return new DualDependencyFactory(contextDependency, serviceDependency);
    }

    public static FavoritesStore createInstance(Context context, Logger logger) {
        return new FavoritesStore(context, logger);
    }

    @Override
    public FavoritesStore get() {
        // The context provider is read first, then the logger provider; a provider of the wrong
        // type fails here with ClassCastException.
        return createInstance((Context) contextDependency.get(), (Logger) serviceDependency.get());
    }
}
