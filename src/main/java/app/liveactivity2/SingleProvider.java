package app.liveactivity2;

import RA.d_2;
import RA.h_2;

import app.store.AsyncStore;

/**
 * Builds a new repository on every get(), pulling the store from the wrapped provider each time.
 */
public final class SingleProvider implements d_2 {
    private final h_2 provider;

    public SingleProvider(h_2 provider) {
        this.provider = provider;
    }

    public static SingleProvider create(h_2 provider) {
        return new SingleProvider(provider);
    }

    public static DismissedItemsRepository newInstance(AsyncStore asyncStore) {
        return new DismissedItemsRepository(asyncStore);
    }

    @Override
    public DismissedItemsRepository get() {
        // The cast assumes the provider yields an AsyncStore; any other type throws
        // ClassCastException here.
        return newInstance((AsyncStore) this.provider.get());
    }
}
