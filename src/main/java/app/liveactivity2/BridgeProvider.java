package app.liveactivity2;

import RA.d_2;
import RA.h_2;

import app.store.ItemQueue;

/**
 * Builds a new items repository on every get(), pulling the queue from the wrapped provider each
 * time.
 */
public final class BridgeProvider implements d_2 {
    private final h_2 provider;

    public BridgeProvider(h_2 provider) {
        this.provider = provider;
    }

    public static BridgeProvider create(h_2 provider) {
        return new BridgeProvider(provider);
    }

    public static LiveActivityItemsRepository newInstance(ItemQueue itemQueue) {
        return new LiveActivityItemsRepository(itemQueue);
    }

    @Override
    public LiveActivityItemsRepository get() {
        // The cast assumes the provider yields an ItemQueue; any other type throws
        // ClassCastException.
        return newInstance((ItemQueue) this.provider.get());
    }
}
