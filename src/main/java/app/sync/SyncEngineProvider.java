/*
 * Dagger factory for SyncEngine. get takes an Android Context from its provider and passes it to
 * create, which constructs a new engine on every call.
 */
package app.sync;

import dagger.internal.Factory;
import dagger.internal.Provider;

import android.content.Context;

public final class SyncEngineProvider implements Factory {
    private final Provider contextProvider;

    public SyncEngineProvider(Provider contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SyncEngineProvider of(Provider contextProvider) {
        return new SyncEngineProvider(contextProvider);
    }

    public static SyncEngine create(Context context) {
        return new SyncEngine(context);
    }

    @Override
    public SyncEngine get() {
        // The raw cast fails with ClassCastException if the provider does not yield a Context.
        return create((Context) contextProvider.get());
    }
}
