package app.di.context;

import javax.inject.Provider;
import inject.Provider2;

import android.content.Context;

import app.crashreporting.Logger;

/**
 * Provider for RecentLocationAreasStore; each get creates a new store.
 */
public final class ContextBoundFactory implements Provider {
    private final Provider2 contextProvider;
    private final Provider2 apiProvider;

    public ContextBoundFactory(Provider2 contextProvider, Provider2 apiProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    public static ContextBoundFactory create(Provider2 contextProvider, Provider2 apiProvider) {
        return new ContextBoundFactory(contextProvider, apiProvider);
    }

    public static RecentLocationAreasStore createInstance(Context context, Logger logger) {
        return new RecentLocationAreasStore(context, logger);
    }

    @Override
    public RecentLocationAreasStore get() {
        // The second provider must yield a Logger, not an API object, despite its field name.
        return createInstance((Context) contextProvider.get(), (Logger) apiProvider.get());
    }
}
