package app.sync;

import RA.d_2;
import RA.h_2;

import android.content.Context;

public final class SyncEngineProvider implements d_2 {
    private final h_2 contextProvider;

    public SyncEngineProvider(h_2 contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static SyncEngineProvider of(h_2 contextProvider) {
        return new SyncEngineProvider(contextProvider);
    }

    /**
     * Builds a new SyncEngine around the given Context with no caching.
     */
    public static SyncEngine create(Context context) {
        return new SyncEngine(context);
    }

    @Override
    public SyncEngine get() {
        return create((Context) contextProvider.get());
    }
}
