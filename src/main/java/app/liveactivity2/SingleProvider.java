/*
 * Dagger factory for DismissedItemsRepository. Each get() reads the AsyncStore from its provider
 * and builds a new repository; newInstance builds one from a store already at hand.
 */
package app.liveactivity2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.store.AsyncStore;

public final class SingleProvider implements Factory {
    private final Provider provider;

    public SingleProvider(Provider provider) {
        this.provider = provider;
    }

    public static SingleProvider create(Provider provider) {
        return new SingleProvider(provider);
    }

    public static DismissedItemsRepository newInstance(AsyncStore asyncStore) {
        return new DismissedItemsRepository(asyncStore);
    }

    @Override
    public DismissedItemsRepository get() {
        return newInstance((AsyncStore) this.provider.get());
    }
}
