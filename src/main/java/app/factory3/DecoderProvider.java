package app.factory3;

import RA.h_2;

import app.context.ContextHolder;

/**
 * Factory that builds a new NetworkMonitor on each get call, from the ContextHolder given by the
 * provider.
 */
public final class DecoderProvider implements RA.d_2 {
    private final h_2 provider;

    public DecoderProvider(h_2 provider) {
        this.provider = provider;
    }

    public static DecoderProvider create(h_2 provider) {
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
