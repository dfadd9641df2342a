/*
 * Dagger factory for LiveActivityItemsRepository. Each get() reads the ItemQueue from its provider
 * and builds a new repository; newInstance builds one from a queue already at hand.
 */
package app.liveactivity2;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.store.ItemQueue;

public final class BridgeProvider implements Factory {
    private final Provider provider;

    public BridgeProvider(Provider provider) {
        this.provider = provider;
    }

    public static BridgeProvider create(Provider provider) {
        return new BridgeProvider(provider);
    }

    public static LiveActivityItemsRepository newInstance(ItemQueue itemQueue) {
        return new LiveActivityItemsRepository(itemQueue);
    }

    @Override
    public LiveActivityItemsRepository get() {
        return newInstance((ItemQueue) this.provider.get());
    }
}
