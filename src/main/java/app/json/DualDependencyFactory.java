package app.json;

import android.content.Context;

import app.crashreporting.Logger;

import RA.d_2;
import RA.h_2;

/**
 * Creates a new FavoritesStore on every get(). The first provider must yield a Context and the
 * second a Logger.
 */
public final class DualDependencyFactory implements d_2 {
    private final h_2 contextDependency;
    private final h_2 serviceDependency;

    public DualDependencyFactory(h_2 contextDependency, h_2 serviceDependency) {
        this.contextDependency = contextDependency;
        this.serviceDependency = serviceDependency;
    }

    public static DualDependencyFactory create(h_2 contextDependency, h_2 serviceDependency) {
        return new DualDependencyFactory(contextDependency, serviceDependency);
    }

    public static FavoritesStore createInstance(Context context, Logger logger) {
        return new FavoritesStore(context, logger);
    }

    @Override
    public FavoritesStore get() {
        // Argument order matters here. The casts follow the positions used in create(), and a
        // mismatch throws ClassCastException.
        return createInstance((Context) contextDependency.get(), (Logger) serviceDependency.get());
    }
}
