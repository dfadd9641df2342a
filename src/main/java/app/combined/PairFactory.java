/*
 * Dagger factory that builds a new Pair on every get() call. It takes a PairSource from the first
 * provider and a ProviderSet from the second at that moment. The static create() builds a Pair
 * directly from ready values without going through any provider.
 */
package app.combined;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.callbacks4.ProviderSet;
import app.pairing.PairSource;

public final class PairFactory implements Factory {
    private final Provider first;
    private final Provider second;

    public PairFactory(Provider first, Provider second) {
        this.first = first;
        this.second = second;
    }

    public static PairFactory of(Provider first, Provider second) {
        return new PairFactory(first, second);
    }

    public static Pair create(PairSource source, ProviderSet providers) {
        return new Pair(source, providers);
    }

    @Override
    public Pair get() {
        // The providers are raw, so if either one yields a different type, get() throws
        // ClassCastException here.
        return create((PairSource) first.get(), (ProviderSet) second.get());
    }
}
