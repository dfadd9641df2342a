/*
 * Produces a new NetworkMonitor on each get call, built from the ContextHolder its provider
 * supplies; newDecoder builds one from a ContextHolder passed in directly.
 */
package app.factory3;

import dagger.internal.Provider;

import app.context5.ContextHolder;

public final class DecoderProvider implements dagger.internal.Factory {
    private final Provider provider;

    public DecoderProvider(Provider provider) {
        this.provider = provider;
    }

    public static DecoderProvider create(Provider provider) {
        return new DecoderProvider(provider);
    }

    public static NetworkMonitor newDecoder(ContextHolder contextHolder) {
        return new NetworkMonitor(contextHolder);
    }

    @Override
    public NetworkMonitor get() {
        return newDecoder((ContextHolder) this.provider.get());
    }
}
