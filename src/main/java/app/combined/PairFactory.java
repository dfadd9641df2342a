package app.combined;

import RA.d_2;
import RA.h_2;

import app.callbacks4.ProviderSet;
import app.pairing.PairSource;

/**
 * Both inputs are resolved again on every get call, so each Pair may receive new dependencies.
 */
public final class PairFactory implements d_2 {
    private final h_2 first;
    private final h_2 second;

    public PairFactory(h_2 first, h_2 second) {
        this.first = first;
        this.second = second;
    }

    public static PairFactory of(h_2 first, h_2 second) {
        return new PairFactory(first, second);
    }

    /**
     * Argument order matters: the PairSource comes first and the ProviderSet second.
     */
    public static Pair create(PairSource source, ProviderSet providers) {
        return new Pair(source, providers);
    }

    @Override
    public Pair get() {
        // Each provider is cast to its expected type; a mismatch throws ClassCastException here.
        return create((PairSource) first.get(), (ProviderSet) second.get());
    }
}
